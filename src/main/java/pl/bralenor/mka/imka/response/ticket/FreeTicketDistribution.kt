/*
 * Free-ticket data nested inside a distribution. It is parsed by Gson and parcelable, and both
 * fields may be null.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class FreeTicketDistribution(

	@SerializedName("descriptionsMap")
	val descriptionsMap: Map<String, String>? = null,

	@SerializedName("operatorId")
	val operatorId: Long? = null

) : Parcelable
