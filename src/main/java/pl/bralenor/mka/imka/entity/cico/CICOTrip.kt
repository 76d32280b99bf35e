/*
 * Holds a trip's start and end calendars, stops, total cost and profile, and moves them through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order, because the parcel
 * stores no field names.
 */
package pl.bralenor.mka.imka.entity.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.BusStop
import java.util.ArrayList
import java.util.Calendar

data class CICOTrip(val id: Long,
                    val operatorId: Long,
                    val cicoStartDate: Calendar,
                    var cicoEndDate: Calendar,
                    var busStops: List<BusStop>,
                    var totalCost: Double,
                    val profileId: Long) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(operatorId)
        // Calendar goes through Java serialization, so it is read back with readSerializable and
        // cast.
        out.writeSerializable(cicoStartDate)
        out.writeSerializable(cicoEndDate)
        // list size first, then each stop
        out.writeInt(busStops.size)
        for (busStop in busStops)
            busStop.writeToParcel(out, flags)
        out.writeDouble(totalCost)
        out.writeLong(profileId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CICOTrip> {
        override fun createFromParcel(parcel: Parcel): CICOTrip {

            return CICOTrip(
                    id = parcel.readLong(),
                    operatorId = parcel.readLong(),
                    cicoStartDate = parcel.readSerializable() as Calendar,
                    cicoEndDate = parcel.readSerializable() as Calendar,
                    busStops = ArrayList<BusStop>().apply {
                        // The count is read once, when the range is built. Each BusStop is then
                        // rebuilt from the bytes that follow, so a count of 0 gives an empty list.
                        for (i in 0 until parcel.readInt())
                            add(BusStop.CREATOR.createFromParcel(parcel))
                    },
                    totalCost = parcel.readDouble(),
                    profileId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CICOTrip?> = arrayOfNulls(size)
    }
}
