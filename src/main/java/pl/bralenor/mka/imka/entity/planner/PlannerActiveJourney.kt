/*
 * Holds a journey's id and its start and stop names, and carries them through an Android Parcel.
 * writeToParcel writes the id and then both names, and Creator reads them back in that same
 * positional order.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable

data class PlannerActiveJourney(var id : Long,
                                var startName : String,
                                var stopName : String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(startName)
        writeString(stopName)
    }

    class Creator : Parcelable.Creator<PlannerActiveJourney> {
        override fun createFromParcel(parcel: Parcel): PlannerActiveJourney =
            PlannerActiveJourney(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PlannerActiveJourney?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannerActiveJourney> = Creator()
    }
}
