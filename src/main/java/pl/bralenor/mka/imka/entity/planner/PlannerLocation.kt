/*
 * Holds a planner location payload, with Gson field names for JSON, that also travels through
 * Android Parcels. Two secondary constructors build one from a saved or last location by copying
 * address, city, coordinates, name and type. iconType, id and info are left at their null
 * defaults. writeToParcel and Creator.createFromParcel must agree on field order, and id is
 * preceded by an int presence flag.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class PlannerLocation(
    @b_2("address")
    var address: String = "",
    @b_2("city")
    var city: String = "",
    @b_2("latitude")
    val latitude: Double = 0.0,
    @b_2("longitude")
    val longitude: Double = 0.0,
    @b_2("iconType")
    val iconType: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("id")
    val id: Long? = null,
    @b_2("type")
    val type: String? = null,
    @b_2("info")
    val info: String? = null
) : Parcelable {

    /**
     * Named arguments skip iconType, so only address, city, coordinates, name and type come from
     * the saved location; everything else stays null.
     */
    constructor(savedLocation: PlannerSavedLocation) : this(
        savedLocation.address,
        savedLocation.city,
        savedLocation.latitude,
        savedLocation.longitude,
        name = savedLocation.name,
        type = savedLocation.type
    )

    /**
     * The last location's id, iconType and info are not carried over, so a location converted this
     * way always has a null id.
     */
    constructor(lastLocation: PlannerLastLocation) : this(
        lastLocation.address,
        lastLocation.city,
        lastLocation.latitude,
        lastLocation.longitude,
        name = lastLocation.name,
        type = lastLocation.type
    )

    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, from 16 for iconType up, takes that parameter's default.
     */
    constructor(address: String, city: String, latitude: Double, longitude: Double, iconType: String?, name: String?, id: Long?, type: String?, info: String?, mask: Int, marker: Any?) :
        this(address, city, latitude, longitude, if (mask and 16 != 0) null else iconType, if (mask and 32 != 0) null else name,
            if (mask and 64 != 0) null else id, if (mask and 128 != 0) null else type, if (mask and 256 != 0) null else info)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(iconType)
        parcel.writeString(name)
        val id = this.id
        // Presence flag, then the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(type)
        parcel.writeString(info)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlannerLocation> {
        override fun createFromParcel(parcel: Parcel): PlannerLocation {
            // Kotlin evaluates these arguments left to right, so the reads follow writeToParcel's
            // order. The id argument reads its flag first and then reads a long only when the flag
            // is nonzero.
            return PlannerLocation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PlannerLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannerLocation> = Creator()
    }
}
