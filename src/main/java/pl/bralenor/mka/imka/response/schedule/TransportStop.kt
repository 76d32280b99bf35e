/*
 * Describes one stop on a route, with its coordinates, order, variant and times as parsed from
 * JSON, and copies it through a Parcel. Every nullable number is written as a 0/1 flag, followed
 * by its value only when present, while strings go straight to writeString. createFromParcel reads
 * the fields back in the same sequence. TransportRoute embeds these records in its own parcel
 * after its per-element flag.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransportStop(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("routeVariant")
    val routeVariant: Int? = null,
    @SerializedName("arrivalTime")
    val arrivalTime: String? = null,
    @SerializedName("departureTime")
    val departureTime: String? = null,
) : Parcelable {

    /**
     * Write order is latitude, name, id, order, longitude, routeVariant, arrivalTime,
     * departureTime. A stop with only a name writes 0, name, 0, 0, 0, 0, null, null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(name)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (routeVariant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeVariant)
        }
        parcel.writeString(arrivalTime)
        parcel.writeString(departureTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TransportStop> {
        /**
         * Values are passed by position, so reordering the constructor would silently shift reads.
         * Latitude and longitude are both Double and would swap without any error.
         */
        override fun createFromParcel(parcel: Parcel): TransportStop = TransportStop(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * Used when Android unparcels arrays of stops; it returns an array of the requested size
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<TransportStop?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportStop> = Creator()
    }
}
