/*
 * Stores a map camera position, made of an id with optional zoom, latitude and longitude, and
 * moves it through Parcel. Each nullable field is written as an int flag, 0 for null or 1 followed
 * by the value, in the order id, zoom, lat, lon, which the private constructor reads back
 * identically.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class GoogleMapsPosition(
    val id: Int,
    var lvlZoom: Float?,
    var lat: Double?,
    var lon: Double?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readFloat()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readDouble()
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (lvlZoom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because var properties cannot be smart-cast after the null check; a
            // zoom of 15.5 is written as 1 then 15.5.
            parcel.writeFloat(lvlZoom!!)
        }
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat!!)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleMapsPosition> {
        override fun createFromParcel(parcel: Parcel): GoogleMapsPosition {
            return GoogleMapsPosition(parcel)
        }

        override fun newArray(size: Int): Array<GoogleMapsPosition?> {
            return arrayOfNulls(size)
        }
    }

}
