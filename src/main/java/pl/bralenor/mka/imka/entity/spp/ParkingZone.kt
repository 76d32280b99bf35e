/*
 * Holds a named parking zone with its id, polygon outline, color and optional info, and flattens
 * it into a Parcel so it can pass between Android components. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package pl.bralenor.mka.imka.entity.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import pl.bralenor.mka.imka.entity.Color

data class ParkingZone(
    val zoneName: String,
    val shortName: String,
    val zoneId: Int,
    val polygonPoints: List<LatLng>,
    val color: Color,
    val info: String?=null

    ):Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<LatLng?>().apply {
            // The count written before the points sets how many points are read back, so an empty
            // polygon writes 0 and reads back an empty list.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<LatLng>(ParkingZone::class.java.classLoader))
            }
        } as List<LatLng>,
        Color.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zoneName)
        parcel.writeString(shortName)
        parcel.writeInt(zoneId)
        // Point count first, then each point
        parcel.writeInt(polygonPoints.size)
        polygonPoints.forEach { latLng ->
            parcel.writeParcelable(latLng, flags)
        }
        // Color writes its own fields inline here, and the constructor reads them back through
        // Color.CREATOR at this same position.
        color.writeToParcel(parcel, flags)
        parcel.writeString(info)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingZone> {
        override fun createFromParcel(parcel: Parcel): ParkingZone {
            return ParkingZone(parcel)
        }

        override fun newArray(size: Int): Array<ParkingZone?> {
            return arrayOfNulls(size)
        }
    }

}
