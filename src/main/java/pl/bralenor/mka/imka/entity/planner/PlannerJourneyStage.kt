/*
 * Describes one stage of a planned journey and carries it through an Android Parcel: its start and
 * end times, transport type and number, the stops it passes, and several display fields.
 * writeToParcel and Creator.createFromParcel must keep exactly the same field order, because a
 * Parcel stores values by position and not by name. Nested stops are written by
 * PlannerJourneyStop's own writeToParcel and read back through its CREATOR, so any change to the
 * stop layout also shifts every field after the stop list here.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.TransportType
import java.util.Calendar

data class PlannerJourneyStage(var stageStart : Calendar? = null,
                               var stageEnd : Calendar? = null,
                               var stageTime: Int = 0,
                               var stageTransportType: TransportType = TransportType.BUS,
                               var stageTransportNumber: Int = 0,
                               var stopList : List<PlannerJourneyStop> = listOf(PlannerJourneyStop()),
                               var tmpStartTime : String = "9:40",
                               var tmpEndTime: String = "10:00",
                               var tmpDelay : Int = 0,
                               var tmpDirection : String = "Nowa Huta",
                               var expanded : Boolean = false,
                               var tmpDistance : String = "450m",
                               var tmpEnd : String = "Adres 2",
                               var tmpAzimuth : Int = 73,
                               var tmpFirstTransportStage : Boolean = false,
                               var tmpLastTransportStage : Boolean = false) : Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Calendar is Serializable, so a null start or end is written as null and comes back as
        // null through the cast to Calendar?.
        writeSerializable(stageStart)
        writeSerializable(stageEnd)
        writeInt(stageTime)
        // The enum is stored by constant name; valueOf throws IllegalArgumentException if the name
        // read back matches no TransportType constant.
        writeString(stageTransportType.name)
        writeInt(stageTransportNumber)
        // stop count followed by each stop written in place
        writeInt(stopList.size)
        for (stop in stopList) {
            stop.writeToParcel(this, flags)
        }

        writeString(tmpStartTime)
        writeString(tmpEndTime)
        writeInt(tmpDelay)
        writeString(tmpDirection)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        writeInt(if (expanded) 1 else 0)
        writeString(tmpDistance)
        writeString(tmpEnd)
        writeInt(tmpAzimuth)
        writeInt(if (tmpFirstTransportStage) 1 else 0)
        writeInt(if (tmpLastTransportStage) 1 else 0)
    }

    class Creator : Parcelable.Creator<PlannerJourneyStage> {

        override fun createFromParcel(parcel: Parcel): PlannerJourneyStage {
            val stageStart = parcel.readSerializable() as Calendar?
            val stageEnd = parcel.readSerializable() as Calendar?
            val stageTime = parcel.readInt()
            val stageTransportType = TransportType.valueOf(parcel.readString()!!)
            val stageTransportNumber = parcel.readInt()
            // The count written before the stops decides how many stop records are consumed; with
            // a count of 2, exactly two name/position pairs are read before tmpStartTime.
            val stopCount = parcel.readInt()
            val stopList = ArrayList<PlannerJourneyStop>(stopCount)
            var index = 0
            while (index != stopCount) {
                stopList.add(PlannerJourneyStop.CREATOR.createFromParcel(parcel))
                index++
            }

            // The display strings are non-null fields, so each read is asserted with !!, and a
            // null in the parcel throws at that point.
            val tmpStartTime = parcel.readString()!!
            val tmpEndTime = parcel.readString()!!
            val tmpDelay = parcel.readInt()
            val tmpDirection = parcel.readString()!!
            val expanded = parcel.readInt() != 0
            val tmpDistance = parcel.readString()!!
            val tmpEnd = parcel.readString()!!
            val tmpAzimuth = parcel.readInt()
            val tmpFirstTransportStage = parcel.readInt() != 0
            val tmpLastTransportStage = parcel.readInt() != 0
            // The constructor arguments follow the same order in which the values were read, which
            // is also the order in which they were written.
            return PlannerJourneyStage(stageStart, stageEnd, stageTime, stageTransportType, stageTransportNumber,
                stopList, tmpStartTime, tmpEndTime, tmpDelay, tmpDirection, expanded, tmpDistance, tmpEnd,
                tmpAzimuth, tmpFirstTransportStage, tmpLastTransportStage)
        }

        override fun newArray(size: Int): Array<PlannerJourneyStage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannerJourneyStage> = Creator()
    }
}
