/*
 * Carries one stage of a journey across an Android Parcel: its transport type, its number and its
 * ordered stops. writeToParcel writes the type by name, then the number, then the stops, and each
 * stop writes itself. CREATOR reads the values back in that exact order and builds each stop with
 * PlannerJourneyStop's creator.
 */
package pl.bralenor.mka.imka.entity.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.planner.PlannerJourneyStop
import pl.bralenor.mka.imka.enum_.TransportType

/**
 * With no arguments, a stage holds exactly one stop made by PlannerJourneyStop's no-argument
 * constructor.
 */
data class CICOHistoryStage(
    var stageTransportType: TransportType = TransportType.TRAIN,
    var stageTransportNumber: Int = 0,
    var stopList: List<PlannerJourneyStop> = listOf(PlannerJourneyStop())
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is stored by name, not by ordinal. Moving enum constants around still reads
        // back correctly, but renaming one does not.
        parcel.writeString(stageTransportType.name)
        parcel.writeInt(stageTransportNumber)
        // Stops are written as a count followed by each stop
        parcel.writeInt(stopList.size)
        for (stop in stopList) {
            stop.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CICOHistoryStage> {
        override fun createFromParcel(parcel: Parcel): CICOHistoryStage {
            // valueOf throws IllegalArgumentException when the stored name matches no
            // TransportType constant.
            val type = TransportType.valueOf(parcel.readString()!!)
            val number = parcel.readInt()
            val size = parcel.readInt()
            val stops = ArrayList<PlannerJourneyStop>(size)
            repeat(size) {
                stops.add(PlannerJourneyStop.CREATOR.createFromParcel(parcel))
            }
            return CICOHistoryStage(type, number, stops)
        }

        override fun newArray(size: Int): Array<CICOHistoryStage?> {
            return arrayOfNulls(size)
        }
    }
}
