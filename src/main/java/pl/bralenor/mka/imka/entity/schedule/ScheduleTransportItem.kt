/*
 * Carries a transport item's name, type and line numbers through an Android Parcel in a fixed
 * order, which the CREATOR reads back in the same order.
 */
package pl.bralenor.mka.imka.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.TransportType

data class ScheduleTransportItem (var name: String,
                                  var transportType: TransportType,
                                  var lineNumbers: List<String>) : Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(name)
        // The enum goes out as its constant name, so valueOf on read throws
        // IllegalArgumentException for a name TransportType lacks.
        out.writeString(transportType.name)
        out.writeStringList(lineNumbers)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleTransportItem>
    {
        override fun createFromParcel(parcel: Parcel): ScheduleTransportItem =
            ScheduleTransportItem(parcel.readString()!!,
                    TransportType.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<ScheduleTransportItem?> = arrayOfNulls(size)
    }
}
