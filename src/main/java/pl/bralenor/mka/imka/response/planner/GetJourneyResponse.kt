/*
 * Holds a planner reply that Gson fills from the JSON keys "result" and "data", and that Android
 * can pass between components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the two values in the same order: the flag and result first, then the flag and journey data.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class GetJourneyResponse(

	@field:b_2("result")
	val result: Result? = null,

	@field:b_2("data")
	val data: GetJourney? = null
) : Parcelable {

	// Each nullable value is preceded by a presence flag: 0 for null, 1 for a written value.
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (result == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The nested object writes its own fields right after the flag, so the reader must
			// hand it the parcel at exactly this position.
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

	companion object CREATOR : Parcelable.Creator<GetJourneyResponse> {
		override fun createFromParcel(parcel: Parcel): GetJourneyResponse {
			// Kotlin evaluates arguments left to right, so the result flag and body are read
			// before the data flag, matching the write order.
			return GetJourneyResponse(
					if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else GetJourney.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<GetJourneyResponse?> {
			return arrayOfNulls(size)
		}
	}

}
