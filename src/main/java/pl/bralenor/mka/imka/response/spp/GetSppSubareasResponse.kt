/*
 * Pairs a Result with a Data payload, which Gson maps from the keys result and data, and passes
 * them through a Parcel. writeToParcel emits result then data, each behind a 0 or 1 flag. Creator
 * reads them back in that order and hands the nested bytes to each type's own CREATOR.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class GetSppSubareasResponse(

	@field:b_2("result")
	val result: Result? = null,

	@field:b_2("data")
	val data: Data? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, i: Int) {
		// Each value is preceded by a presence flag
		parcel.run {
			val result = this@GetSppSubareasResponse.result
			if (result == null) {
				writeInt(0)
			} else {
				writeInt(1)
				result.writeToParcel(this, i)
			}
			val data = this@GetSppSubareasResponse.data
			if (data == null) {
				writeInt(0)
			} else {
				writeInt(1)
				data.writeToParcel(this, i)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<GetSppSubareasResponse> {
		override fun createFromParcel(parcel: Parcel): GetSppSubareasResponse {
			// Named arguments are still evaluated in source order, so result's flag is consumed
			// first.
			return GetSppSubareasResponse(
				result = if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
				data = if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(i: Int): Array<GetSppSubareasResponse?> {
			return arrayOfNulls(i)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetSppSubareasResponse> = Creator()
	}
}
