/*
 * Carries one date and that date's trips across an Android Parcel. writeToParcel puts the date
 * first and then hands each trip to the trip's own writer. CREATOR reads the parts back in the
 * same order, so the two sides must change together.
 */
package pl.bralenor.mka.imka.entity.cico

import android.os.Parcel
import android.os.Parcelable

data class CICOHistoryDateItem(
    var date: String,
    var trips: List<CICOHistoryTripItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // Trips are written as a count followed by each trip
        parcel.writeInt(trips.size)
        for (trip in trips) {
            trip.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CICOHistoryDateItem> {
        override fun createFromParcel(parcel: Parcel): CICOHistoryDateItem {
            // If the parcel holds a null string here, the `!!` throws.
            val date = parcel.readString()!!
            val size = parcel.readInt()
            // The list is sized ahead from the count that was read.
            val trips = ArrayList<CICOHistoryTripItem>(size)
            repeat(size) {
                trips.add(CICOHistoryTripItem.CREATOR.createFromParcel(parcel))
            }
            return CICOHistoryDateItem(date, trips)
        }

        override fun newArray(size: Int): Array<CICOHistoryDateItem?> {
            return arrayOfNulls(size)
        }
    }
}
