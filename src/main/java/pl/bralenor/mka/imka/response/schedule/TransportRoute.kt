/*
 * Holds one transport route as Gson parses it from JSON and carries it between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel walk the fields in the same order.
 * Each nullable number or list is marked by a 0/1 presence int. Nested stops and stop-list items
 * write and read their own fields through their own parcel code. markerStops turns the parsed
 * stops into map markers.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import pl.bralenor.mka.imka.entity.StopMarker
import pl.bralenor.mka.imka.response.cico.StopListItem
import com.google.gson.annotations.SerializedName

data class TransportRoute(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("routeGeometry")
    val routeGeometry: String? = null,
    @SerializedName("routes")
    val routes: List<TransportStop?>? = null,
    @SerializedName("type")
    val type: String? = null,
    val currentStopId: Long? = null,
    val stopList: List<StopListItem?>? = null,
) : Parcelable {

    /**
     * Rebuilt on every read and never cached. A stop becomes a marker only when it is non-null and
     * has a name, a latitude and a longitude. For three stops where one lacks a longitude, the
     * result holds two markers in route order.
     */
    val markerStops: List<StopMarker>
        get() {
            val markerStop = ArrayList<StopMarker>()
            routes?.forEach {
                if (it != null && it.name != null && it.latitude != null && it.longitude != null) {
                    markerStop.add(StopMarker(it.name, LatLng(it.latitude, it.longitude), it.routeVariant))
                }
            }
            return markerStop
        }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no null for primitives, so a 0/1 flag comes before the value, and the reader
        // checks the same flag before it reads the long.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // writeString accepts null itself, so strings need no presence flag.
        parcel.writeString(name)
        parcel.writeString(direction)
        parcel.writeString(routeGeometry)
        // Layout is a presence flag, the size, then for each element a 0/1 flag followed by the
        // stop's own fields. For routes [stopA, null] this writes 1, 2, 1, stopA's fields, 0.
        if (routes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routes.size)
            routes.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(type)
        if (currentStopId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentStopId)
        }
        // Same flag, size and per-element flag scheme as routes, with StopListItem writing its own
        // fields.
        if (stopList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stopList.size)
            stopList.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TransportRoute> {
        /**
         * Arguments are positional and must match both the constructor's parameter order and the
         * order writeToParcel used. A mismatch shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): TransportRoute = TransportRoute(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // Capacity is set to the written count, so the list does not grow while it fills.
                val size = parcel.readInt()
                val list = ArrayList<TransportStop?>(
                    size
                )
                repeat(size) {
                    val b: TransportStop? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        TransportStop.CREATOR.createFromParcel(parcel)
                    }
                    list.add(b)
                }
                list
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
                val size = parcel.readInt()
                val list = ArrayList<StopListItem?>(
                    size
                )
                repeat(size) {
                    val item: StopListItem? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StopListItem.CREATOR.createFromParcel(parcel)
                    }
                    list.add(item)
                }
                list
            },
        )

        override fun newArray(size: Int): Array<TransportRoute?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, and JvmField
         * exposes this property as that field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransportRoute> = Creator()
    }
}
