/*
 * Parcelable record of one parking session, holding its times, vehicle, cost, zone and city.
 * writeToParcel and createFromParcel walk the fields in constructor order, so any field that is
 * added or reordered must change in both. The zone is written inline through its own writeToParcel
 * and read back through ParkingZone.CREATOR, which is why it is non-null here.
 */
package pl.bralenor.mka.imka.entity.spp

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class ParkedVehicle(
        var startParkingTime: Calendar? = null,
        var stopParkingTime: Calendar? = null,
        val typeParking: Int,
        val vehicleId: Long?,
        var vehicleName: String?,
        val vehicleNr: String?,
        var cost: String?,
        val zone: ParkingZone,
        val cityName: String?,
        val cityId: Long?,
        var id: Long = 0,
        var startPayForParkedVehicle: Boolean = false,
        var notificationId: Int = 0)
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The Calendar values go through Java serialization, which can also carry null, so the
        // read side casts them to Calendar?.
        writeSerializable(startParkingTime)
        writeSerializable(stopParkingTime)
        writeInt(typeParking)

        // Nullable Longs use a presence flag: null writes 0 alone, and 42 writes 1 then 42. cityId
        // below follows the same rule.
        if (vehicleId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(vehicleId)
        }

        writeString(vehicleName)
        writeString(vehicleNr)
        writeString(cost)
        zone.writeToParcel(parcel, flags)
        writeString(cityName)

        if (cityId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(cityId)
        }

        writeLong(id)
        // The Boolean is stored as an int and read back as readInt() != 0.
        writeInt(if (startPayForParkedVehicle) 1 else 0)
        writeInt(notificationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParkedVehicle> {
        override fun createFromParcel(parcel: Parcel): ParkedVehicle = with(parcel) {
            ParkedVehicle(
                    readSerializable() as Calendar?,
                    readSerializable() as Calendar?,
                    readInt(),
                    when (readInt()) {
                        0 -> null
                        else -> readLong()
                    },
                    readString(),
                    readString(),
                    readString(),
                    ParkingZone.CREATOR.createFromParcel(parcel),
                    readString(),
                    when (readInt()) {
                        0 -> null
                        else -> readLong()
                    },
                    readLong(),
                    readInt() != 0,
                    readInt())
        }

        override fun newArray(size: Int): Array<ParkedVehicle?> = arrayOfNulls(size)
    }
}
