/*
 * Describes a vehicle whose fields map to JSON keys through Gson, and parcels it, guarding the
 * nullable id with an int flag because a Long cannot be written as null.
 */
package pl.bralenor.mka.imka.entity.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class VehiclesItem(
    @b_2("nr") var nr: String?,
    @b_2("id") var id: Long? = null,
    @b_2("name") var name: String?,
    @b_2("type") var type: String?

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nr)
        if(id == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehiclesItem> {
        override fun createFromParcel(parcel: Parcel): VehiclesItem {
            return VehiclesItem(parcel)
        }

        override fun newArray(size: Int): Array<VehiclesItem?> {
            return arrayOfNulls(size)
        }
    }
}
