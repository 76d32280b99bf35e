/*
 * Billing details that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The JSON keys zipCode and vatId fill postCode and nip. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package pl.bralenor.mka.imka.entity.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Billing(
        @SerializedName("name")
        var name: String?,
        @SerializedName("address")
        var address: String?,
        @SerializedName("city")
        var city: String?,
        @SerializedName("zipCode")
        var postCode: String?,
        @SerializedName("vatId")
        var nip:String? = null
): Parcelable {

    override fun describeContents() = 0

    /**
     * Writes five strings in constructor order; writeString also takes null, so every field may be
     * empty.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(address)
        out.writeString(city)
        out.writeString(postCode)
        out.writeString(nip)
    }

    companion object CREATOR : Parcelable.Creator<Billing> {
        override fun createFromParcel(parcel: Parcel): Billing {
            // Reads strings back in the order they were written, so the fifth becomes nip.
            return Billing(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Billing?> {
            return arrayOfNulls(size)
        }
    }
}
