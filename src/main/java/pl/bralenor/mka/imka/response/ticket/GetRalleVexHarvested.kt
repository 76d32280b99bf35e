package pl.bralenor.mka.imka.response.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, unlike GetRalleVexDistributionResponse's result.
 */
@Parcelize
data class GetRalleVexHarvested(

	@SerializedName("result")
	val result: Result? = null,

	@SerializedName("data")
	val data: Data? = null

) : Parcelable
