/*
 * Holds a zone value and an optional label mapped from JSON, and parcels both as strings in
 * value-then-label order.
 */
package pl.bralenor.mka.imka.entity.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Zone (
    @b_2("value")
    val value: String,
    @b_2("label")
    val label: String?=null
):Parcelable{
    /**
     * The value is always written non-null, so the assertion on read holds for parcels made by
     * writeToParcel; the label may come back null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString())
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Zone> {
        override fun createFromParcel(parcel: Parcel): Zone {
            return Zone(parcel)
        }

        override fun newArray(size: Int): Array<Zone?> {
            return arrayOfNulls(size)
        }
    }

}
