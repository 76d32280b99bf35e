/*
 * A stop from the planner JSON, with every field optional, that can be passed through a Parcel and
 * turned into a LocationsItem.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StopsItem(
    @SerializedName("iconType")
    val iconType: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iconType)
        // For example, a latitude of 54.35 writes 1 and then the double, while a null latitude
        // writes only 0, so a reader must check the flag before reading the value.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        out.writeString(name)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(type)
        out.writeString(info)
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
    }

    /**
     * Arguments go positionally into LocationsItem, with info and name each supplied twice, so
     * this order has to follow that constructor's parameter list.
     */
    fun parseStopsItemToLocationsItem(): LocationsItem {
        return LocationsItem(
            info,
            longitude,
            name,
            iconType,
            name,
            id,
            type,
            info,
            latitude
        )
    }

    class Creator : Parcelable.Creator<StopsItem> {
        override fun createFromParcel(parcel: Parcel): StopsItem {
            // Reads in the exact write order, and a flag of 0 yields null without reading a value,
            // which keeps the later fields aligned.
            return StopsItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<StopsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopsItem> = Creator()
    }
}
