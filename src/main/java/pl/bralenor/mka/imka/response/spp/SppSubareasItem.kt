/*
 * Carries one subarea entry decoded from JSON by Gson and lets it be passed between Android
 * components as a Parcelable; the writer and the CREATOR must keep the same field order: area,
 * name, tariffId, id.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.Polygon as PolygonWrapper
import com.google.gson.annotations.SerializedName as b_2

data class SppSubareasItem(
    @b_2("area")
    val area: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("tariffId")
    val tariffId: Long? = null,

    @b_2("id")
    val id: Long
) : Parcelable {
    /**
     * Declared outside the constructor, so it is neither written to the parcel nor part of the
     * data-class equals, hashCode or copy; after unparcelling it is always null.
     */
    var polygon: PolygonWrapper? = null

    companion object CREATOR : Parcelable.Creator<SppSubareasItem> {
        override fun createFromParcel(parcel: Parcel): SppSubareasItem {
            return SppSubareasItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SppSubareasItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeString(name)
        val tp_tariffId = tariffId
        if (tp_tariffId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tp_tariffId)
        }
        parcel.writeLong(id)
    }
}
