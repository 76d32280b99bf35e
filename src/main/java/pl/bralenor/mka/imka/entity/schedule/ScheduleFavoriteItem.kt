/*
 * Holds a favourite schedule entry and flattens it into an Android Parcel so it can be passed
 * between components. The secondary constructor reads the fields back in the same order that
 * writeToParcel writes them. CREATOR is the hook the platform calls to rebuild instances.
 */
package pl.bralenor.mka.imka.entity.schedule

import android.os.Parcel
import android.os.Parcelable

data class ScheduleFavoriteItem(
    var id: Long,
    var number: String = "10",
    var stopName: String = "",
    var lastStopName: String = ""
    , var transportType: Int = 0
) : ScheduleBaseItem() , Parcelable {

    /**
     * The read order must match writeToParcel exactly: a long, three strings, then an int. A null
     * string read here throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(number)
        writeString(stopName)
        writeString(lastStopName)
        writeInt(transportType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleFavoriteItem> = object : Parcelable.Creator<ScheduleFavoriteItem> {
            override fun createFromParcel(source: Parcel): ScheduleFavoriteItem = ScheduleFavoriteItem(source)
            override fun newArray(size: Int): Array<ScheduleFavoriteItem?> = arrayOfNulls(size)
        }
    }
}
