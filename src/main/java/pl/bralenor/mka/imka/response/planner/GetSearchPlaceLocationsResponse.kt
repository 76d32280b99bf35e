/*
 * Wraps a place-location search reply as a result and a Locations payload, read by Gson from the
 * keys "result" and "data" and sent through Android Parcels. Writing and reading follow one fixed
 * sequence: flag, result, flag, locations. Any change to one side must be made on the other, or
 * later fields read from the wrong offsets.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class GetSearchPlaceLocationsResponse(

	@field:b_2("result")
	val result: Result? = null,

	@field:b_2("data")
	val data: Locations? = null
): Parcelable {

	// Each nullable value is preceded by a presence flag: 0 for null, 1 for a written value.
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (result == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			result.writeToParcel(out, flags)
		}
		if (data == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			data.writeToParcel(out, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetSearchPlaceLocationsResponse> {
		override fun createFromParcel(parcel: Parcel): GetSearchPlaceLocationsResponse {
			// A flag of 0 skips the nested read entirely, so a null written as 0 takes up only
			// four bytes and the next flag follows at once.
			return GetSearchPlaceLocationsResponse(
					if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else Locations.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<GetSearchPlaceLocationsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
