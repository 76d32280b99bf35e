/*
 * Describes a train stop whose id, name and coordinates Gson fills from JSON, and makes it
 * Parcelable. writeToParcel and createFromParcel must stay in step. The id and name go as strings.
 * Each nullable number or flag then goes as a presence int followed by its value, so any field
 * added or reordered must change both sides.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainStop(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("longitude")
        var longitude: Double? = null,
        @SerializedName("latitude")
        var latitude: Double? = null,
        var last: Boolean? = false,
        var isFirst: Boolean? = false) : Parcelable {

    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, from 2 for name up, takes that parameter's default.
     */
    constructor(id: String, name: String?, longitude: Double?, latitude: Double?, last: Boolean?, isFirst: Boolean?, mask: Int, marker: Any?) :
        this(id, if (mask and 2 != 0) null else name, if (mask and 4 != 0) null else longitude, if (mask and 8 != 0) null else latitude,
            if (mask and 16 != 0) false else last, if (mask and 32 != 0) false else isFirst)

    // Nullable values are preceded by a marker: 0 for null, 1 for a present value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // A longitude of 18.6 writes 1 then 18.6, while a null writes only 0, so the reader
            // must check that flag before reading a double.
            longitude.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            latitude.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            last.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The boolean itself is stored as 1 or 0, so last = true writes 1 then 1.
                    writeInt(if (it) 1 else 0)
                }
            }
            isFirst.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TrainStop> {

        /**
         * The id read uses !! because the property is non-null, so a parcel whose first string is
         * null throws here.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Kotlin evaluates arguments left to right, so each presence readInt runs before its
            // value read, mirroring the write order.
            TrainStop(
                    readString()!!,
                    readString(),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0
            )
        }

        /**
         * Gives Android a typed, null-filled array when it unparcels arrays of stops.
         */
        override fun newArray(size: Int) = arrayOfNulls<TrainStop?>(size)

    }
}
