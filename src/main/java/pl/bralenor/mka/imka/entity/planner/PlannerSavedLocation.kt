/*
 * Holds a saved planner location that Gson maps from JSON keys through the aliased SerializedName
 * annotation, and that Android can pass between components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and the nested Creator reads them back in that same order, so the
 * two must always change together. The nullable id travels as a presence marker followed by its
 * value, while the nullable strings rely on Parcel's own string handling. The extra constructor
 * lets Java callers pick defaults with a bit mask.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Non-null strings default to empty and coordinates to 0.0, while the trailing fields default to
 * null, so an instance built without them has no id, type or info.
 */
data class PlannerSavedLocation(
    @b_2("name")
    var name: String = "",
    var iconId: Int = 0,
    @b_2("locationId")
    var locationId: Long = 0,
    @b_2("address")
    var address: String = "",
    @b_2("city")
    var city: String = "",
    @b_2("latitude")
    var latitude: Double = 0.0,
    @b_2("longitude")
    var longitude: Double = 0.0,
    @b_2("iconType")
    val iconType: String?=null,
    @b_2("id")
    val id: Long?=null,
    @b_2("type")
    val type: String?=null,
    @b_2("info")
    val info: String?=null
) : Parcelable {

    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, from 4 for locationId up, takes that parameter's default.
     */
    constructor(name: String, iconId: Int, locationId: Long, address: String?, city: String?, latitude: Double, longitude: Double,
                iconType: String?, id: Long?, type: String?, info: String?, mask: Int, marker: Any?) :
        this(name, iconId, if (mask and 4 != 0) 0 else locationId, if (mask and 8 != 0) "" else address!!,
            if (mask and 16 != 0) "" else city!!, if (mask and 32 != 0) 0.0 else latitude, if (mask and 64 != 0) 0.0 else longitude,
            if (mask and 128 != 0) null else iconType, if (mask and 256 != 0) null else id,
            if (mask and 512 != 0) null else type, if (mask and 1024 != 0) null else info)

                                            /**
                                             * No file descriptors are written, so no content flags
                                             * are reported.
                                             */
                                            override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
                                // This sequence is the wire format: Creator.createFromParcel reads
                                // the same fields in the same order, so adding or moving a field
                                // on one side only shifts every later read.
                                out.writeString(name)
                                out.writeInt(iconId)
                                out.writeLong(locationId)
                                out.writeString(address)
                                out.writeString(city)
                                out.writeDouble(latitude)
                                out.writeDouble(longitude)
                                out.writeString(iconType)
                                // A Long cannot carry null on its own, so the id is written as an
                                // int marker and then the value: id = 42 writes 1 and then 42L,
                                // while null writes only 0.
                                id.also {
                                    if (it == null) out.writeInt(0) else {
                                        out.writeInt(1)
                                        out.writeLong(it)
                                    }
                                }
                                out.writeString(type)
                                out.writeString(info)
    }


                                    class Creator : Parcelable.Creator<PlannerSavedLocation> {
                                            /**
                                             * The reads follow writeToParcel's order. Name,
                                             * address and city use !! because the constructor
                                             * needs non-null strings, so a parcel holding null in
                                             * those slots throws. The id slot reads the marker
                                             * first and reads the long only when the marker is
                                             * non-zero.
                                             */
                                            override fun createFromParcel(inParcel: Parcel) = PlannerSavedLocation(
                                                                            inParcel.readString()!!,
                                                                            inParcel.readInt(),
                                                                            inParcel.readLong(),
                                                                            inParcel.readString()!!,
                                                                            inParcel.readString()!!,
                                                                            inParcel.readDouble(),
                                                                            inParcel.readDouble(),
                                                                            inParcel.readString(),
                                                                            inParcel.readInt().let { if (it == 0) null else inParcel.readLong() },
                                                                            inParcel.readString(),
                                                                            inParcel.readString()
                                                                        )
                                            /**
                                             * Used when a typed array is unparcelled; every slot
                                             * starts as null.
                                             */
                                            override fun newArray(i: Int) = arrayOfNulls<PlannerSavedLocation?>(i)
                                    }

                                    companion object {
                                        @JvmField
                                        val CREATOR: Parcelable.Creator<PlannerSavedLocation> = Creator()
                                    }
}
