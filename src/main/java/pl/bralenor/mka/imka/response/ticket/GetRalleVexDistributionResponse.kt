/*
 * Wraps a distributions reply. The result field is non-nullable and has no default, while data may
 * be null.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetRalleVexDistributionResponse(

	@SerializedName("result")
	val result : Result,

	@SerializedName("data")
	val data: Distributions? = null

) : Parcelable
