/*
 * Describes a line by its number, transport type, city and both directions, and marks it as a LINE
 * schedule item. Its fields are parcelled in a fixed order.
 */
package pl.bralenor.mka.imka.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.ScheduleType
import pl.bralenor.mka.imka.enum_.TransportType

data class ScheduleLineItem(var number: Int, var transportType: TransportType, var city: String, var direction1: String, var direction2: String)
    : ScheduleBaseItem(ScheduleType.LINE), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        TransportType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(number)
        // Writing name here pairs with valueOf on the read side.
        writeString(transportType.name)
        writeString(city)
        writeString(direction1)
        writeString(direction2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleLineItem> = object : Parcelable.Creator<ScheduleLineItem> {
            override fun createFromParcel(source: Parcel): ScheduleLineItem = ScheduleLineItem(source)
            override fun newArray(size: Int): Array<ScheduleLineItem?> = arrayOfNulls(size)
        }
    }
}
