/*
 * Holds one departure minute as text, with a selection flag and an optional symbol list. These are
 * parcelled in a fixed order: string, int, then string list.
 */
package pl.bralenor.mka.imka.entity.schedule

import android.os.Parcel
import android.os.Parcelable

data class ScheduleMinutesItem(
    var minute: String,
    var selected: Boolean = false,
    val symbols: List<String>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minute)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeStringList(symbols)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleMinutesItem> {
            override fun createFromParcel(parcel: Parcel): ScheduleMinutesItem {
                return ScheduleMinutesItem(parcel)
            }

            override fun newArray(size: Int): Array<ScheduleMinutesItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
