/*
 * Holds one stop's schedule details and moves them through an Android Parcel and back.
 * writeToParcel writes the four strings, the date, the transport type, then the hour items and the
 * nested bus-minute lists. CREATOR.createFromParcel reads the same fields in exactly the same
 * order, so any field added, removed or reordered in one method must change in the other too. Each
 * item class writes and reads its own data through its writeToParcel and CREATOR.
 */
package pl.bralenor.mka.imka.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class ScheduleStopDetails(var name: String,
                               var number: String,
                               var direction1: String,
                               var direction2: String,
                               var date: Calendar,
                               var transportType: Int = 0,
                               var times: List<ScheduleHourItem> = listOf(),
                               var timesForBus: List<MutableList<ScheduleBusMinutesItem>> = listOf()
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(name)
        out.writeString(number)
        out.writeString(direction1)
        out.writeString(direction2)
        // Calendar is Serializable rather than Parcelable, so it is written with Java
        // serialization and cast back to Calendar on read.
        out.writeSerializable(date)
        out.writeInt(transportType)
        // Lists are written as their size followed by each item's own parcel data
        out.writeInt(times.size)
        times.forEach { it.writeToParcel(out, flags) }
        out.writeInt(timesForBus.size)
        // Each inner list gets its own count before its items, e.g. [[a, b], [c]] is written as 2,
        // 2, a, b, 1, c.
        timesForBus.forEach { listBusMinutesItems ->
            out.writeInt(listBusMinutesItems.size)
            listBusMinutesItems.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ScheduleStopDetails>
    {
        override fun createFromParcel(parcel: Parcel): ScheduleStopDetails
        {
            // The !! expects every string to be non-null, which holds because the constructor
            // takes only non-null Strings.
            val name = parcel.readString()!!
            val number = parcel.readString()!!
            val direction1 = parcel.readString()!!
            val direction2 = parcel.readString()!!
            val date = parcel.readSerializable() as Calendar
            val transportType = parcel.readInt()
            val timesCount = parcel.readInt()
            // The count read just before sets both the capacity and the loop length; a count of
            // zero gives an empty list.
            val times = ArrayList<ScheduleHourItem>(timesCount).apply {
                repeat(timesCount) {
                    add(ScheduleHourItem.CREATOR.createFromParcel(parcel))
                }
            }
            val timesForBusCount = parcel.readInt()
            val timesForBus = ArrayList<MutableList<ScheduleBusMinutesItem>>(timesForBusCount).apply {
                repeat(timesForBusCount) {
                    // The inner count must be read before that list's items, mirroring the write
                    // order.
                    val minutesCount = parcel.readInt()
                    val list = ArrayList<ScheduleBusMinutesItem>(minutesCount).apply {
                        repeat(minutesCount) {
                            add(ScheduleBusMinutesItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                    add(list)
                }
            }
            // The restored lists are ArrayLists, and inner bus lists stay mutable as the field
            // type requires.
            return ScheduleStopDetails(name, number, direction1, direction2, date, transportType,
                    times, timesForBus)
        }

        /**
         * The framework fills the null slots of this array after creating it.
         */
        override fun newArray(size: Int): Array<ScheduleStopDetails?>
        {
            return arrayOfNulls(size)
        }
    }
}
