/*
 * Describes one distribution parsed from JSON. Gson maps each SerializedName key to its field, and
 * Parcelize lets the item pass between Android components. Every field is nullable.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class DistributionsItem(

    @SerializedName("videoCount")
    val videoCount: Int? = null,

    @SerializedName("distributionId")
    val distributionId: Long? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("allVideoDuration")
    val allVideoDuration: Int? = null,

    @SerializedName("freeTicket")
    val freeTicket: FreeTicketDistribution? = null

) : Parcelable
