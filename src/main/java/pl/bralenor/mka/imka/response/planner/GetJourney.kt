/*
 * Carries a saved journey, with its date, start and end places, id and itinerary, across an
 * Android Parcel. The date goes through writeString directly. The nested places, itinerary and
 * nullable id each get a 0/1 flag first, and createFromParcel reads every value back in the order
 * it was written.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetJourney(
		@SerializedName("date")
		val date: String? = null,

		@SerializedName("fromPlace")
		val fromPlace: StagePlace? = null,

		@SerializedName("toPlace")
		val toPlace: StagePlace? = null,

		@SerializedName("id")
		val id: Long? = null,

		@SerializedName("tripPlanItinerary")
		val tripPlanItinerary: Journey? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The parcel holds no field names, so this order (date, fromPlace, toPlace, id,
	 * tripPlanItinerary) must match the argument order in CREATOR.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(date)

			if (fromPlace == null) {
				writeInt(0)
			} else {
				writeInt(1)
				fromPlace.writeToParcel(out, flags)
			}

			if (toPlace == null) {
				writeInt(0)
			} else {
				writeInt(1)
				toPlace.writeToParcel(out, flags)
			}

			if (id == null) {
				writeInt(0)
			} else {
				// writeLong takes a plain long, so the preceding flag is what lets a missing id
				// come back as null rather than 0.
				writeInt(1)
				writeLong(id)
			}

			if (tripPlanItinerary == null) {
				writeInt(0)
			} else {
				writeInt(1)
				tripPlanItinerary.writeToParcel(out, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetJourney> = object : Parcelable.Creator<GetJourney> {
			// For the id, a flag of 1 followed by 42 gives id 42. A lone 0 gives null, and the
			// next int is then read as tripPlanItinerary's flag.
			override fun createFromParcel(inParcel: Parcel) = GetJourney(
					inParcel.readString(),
					inParcel.run { if (readInt() == 0) null else StagePlace.CREATOR.createFromParcel(this) },
					inParcel.run { if (readInt() == 0) null else StagePlace.CREATOR.createFromParcel(this) },
					inParcel.run { if (readInt() == 0) null else readLong() },
					inParcel.run { if (readInt() == 0) null else Journey.CREATOR.createFromParcel(this) })

			override fun newArray(size: Int) = arrayOfNulls<GetJourney?>(size)
		}
	}

	override fun toString() = "GetJourney(date=$date, fromPlace=$fromPlace, toPlace=$toPlace, id=$id, tripPlanItinerary=$tripPlanItinerary)"
}
