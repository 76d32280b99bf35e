/*
 * Holds a previously used planner location, with Gson field names for JSON, and flattens it into
 * an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so any field that is added or
 * moved must change in both places. The nullable list and id each carry an int presence flag,
 * while nullable strings rely on Parcel's own null handling for strings.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

/**
 * lines has no default, so every caller must pass it, even if only as null.
 */
data class PlannerLastLocation(
    @b_2("name")
    val name: String,
    @b_2("address")
    val address: String,
    @b_2("city")
    var city: String = "",
    @b_2("iconId")
    var iconId: Int = 0,
    @b_2("lines")
    var lines: List<Int>?,
    @b_2("locationId")
    var locationId: Long = 0L,
    @b_2("latitude")
    var latitude: Double = 0.0,
    @b_2("longitude")
    var longitude: Double = 0.0,
    @b_2("iconType")
    val iconType: String? = null,
    @b_2("id")
    val id: Long? = null,
    @b_2("type")
    val type: String? = null,
    @b_2("info")
    val info: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeInt(iconId)
        val lines = this.lines
        // Presence flag, then the size and the items
        if (lines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lines.size)
            // For example, lines [3, 17] is written as 1, 2, 3, 17, and a null list is written as
            // just 0.
            for (line in lines) {
                parcel.writeInt(line)
            }
        }
        parcel.writeLong(locationId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(iconType)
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

    class Creator : Parcelable.Creator<PlannerLastLocation> {
        override fun createFromParcel(parcel: Parcel): PlannerLastLocation {
            // The !! throws if a null string comes back, and name, address and city are non-null,
            // so writeToParcel never writes null for them.
            val name = parcel.readString()!!
            val address = parcel.readString()!!
            val city = parcel.readString()!!
            val iconId = parcel.readInt()
            val lines: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                lines = null
            } else {
                val size = parcel.readInt()
                // The capacity is set to the stored size, so the repeat loop fills the list
                // without resizing it.
                lines = ArrayList(size)
                repeat(size) {
                    lines.add(parcel.readInt())
                }
            }
            val locationId = parcel.readLong()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val iconType = parcel.readString()
            // For example, the int pair 1 then 42L gives id 42, while a lone 0 gives null and
            // reads no long.
            val id = if (parcel.readInt() != 0) parcel.readLong() else null
            val type = parcel.readString()
            val info = parcel.readString()
            return PlannerLastLocation(
                name,
                address,
                city,
                iconId,
                lines,
                locationId,
                latitude,
                longitude,
                iconType,
                id,
                type,
                info
            )
        }

        /**
         * Parcel uses this to build typed arrays; every slot starts as null and is filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<PlannerLastLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannerLastLocation> = Creator()
    }
}
