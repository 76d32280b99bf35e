/*
 * Pairs a parked vehicle with an optional parking zone so they travel as one Parcelable. The
 * vehicle is always written first through its own writeToParcel, then a 0/1 flag says whether a
 * zone follows. createFromParcel reads the parts in that same order.
 */
package pl.bralenor.mka.imka.entity.spp

import android.os.Parcel
import android.os.Parcelable

data class ParkedVehicleAndParkingZone(var parkedVehicle: ParkedVehicle, var parkingZone: ParkingZone?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parkedVehicle.writeToParcel(parcel, flags)

        val zone = parkingZone
        // A null zone leaves only the 0 flag, so the reader returns null without reading any zone
        // data.
        when (zone) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                zone.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParkedVehicleAndParkingZone> {
        override fun createFromParcel(parcel: Parcel): ParkedVehicleAndParkingZone = with(parcel) {
            ParkedVehicleAndParkingZone(
                    ParkedVehicle.CREATOR.createFromParcel(parcel),
                    when (readInt()) {
                        0 -> null
                        else -> ParkingZone.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<ParkedVehicleAndParkingZone?> = arrayOfNulls(size)
    }
}
