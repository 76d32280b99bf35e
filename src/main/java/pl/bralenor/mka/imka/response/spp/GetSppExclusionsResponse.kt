/*
 * Holds a nullable Result and a nullable GetSppExclusionsResponseData and writes both into a
 * Parcel, result first, each behind a 0 or 1 flag. Creator reads the flags in that same order, so
 * swapping the two blocks in either method would misread the parcel. Each nested value's bytes are
 * handled by that type's own writeToParcel and CREATOR.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result

data class GetSppExclusionsResponse(
	val result: Result? = null,
	val data: GetSppExclusionsResponseData? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each value is preceded by a presence flag
		parcel.run {
			val result = this@GetSppExclusionsResponse.result
			if (result == null) {
				writeInt(0)
			} else {
				writeInt(1)
				result.writeToParcel(this, flags)
			}
			val data = this@GetSppExclusionsResponse.data
			if (data == null) {
				writeInt(0)
			} else {
				writeInt(1)
				data.writeToParcel(this, flags)
			}
		}
	}

	class Creator : Parcelable.Creator<GetSppExclusionsResponse> {
		/**
		 * Kotlin evaluates the arguments left to right, so result's flag is read before data's,
		 * which matches the write order.
		 */
		override fun createFromParcel(parcel: Parcel) = GetSppExclusionsResponse(
			if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() != 0) GetSppExclusionsResponseData.CREATOR.createFromParcel(parcel) else null)

		override fun newArray(size: Int) = Array<GetSppExclusionsResponse?>(size) { null }
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetSppExclusionsResponse> = Creator()
	}
}
