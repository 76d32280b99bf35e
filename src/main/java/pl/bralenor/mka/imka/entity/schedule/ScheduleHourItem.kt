/*
 * Groups the minute entries of one hour and parcels them as a nested structure. The hour comes
 * first, then a count, then each minute written by its own writeToParcel. On reading, each minute
 * is rebuilt through ScheduleMinutesItem.CREATOR.
 */
package pl.bralenor.mka.imka.entity.schedule

import android.os.Parcel
import android.os.Parcelable

data class ScheduleHourItem(
    var hour: Int,
    var minutes: List<ScheduleMinutesItem>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<ScheduleMinutesItem>()
            .apply {
                // The count written first tells how many minute records follow, so a count of 3
                // means three nested reads.
                val size = parcel.readInt()
                repeat(size) {
                    add(ScheduleMinutesItem.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hour)
        // The size must come before the entries, or the reader cannot tell where the list ends.
        parcel.writeInt(minutes.size)
        minutes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleHourItem> {
            override fun createFromParcel(parcel: Parcel): ScheduleHourItem {
                return ScheduleHourItem(parcel)
            }

            override fun newArray(size: Int): Array<ScheduleHourItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
