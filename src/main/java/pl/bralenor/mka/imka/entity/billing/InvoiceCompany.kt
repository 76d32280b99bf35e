/*
 * Holds the company an invoice is made out to, mapped to and from JSON by the SerializedName keys,
 * and parcels itself by hand. writeToParcel writes the seven strings and then the id, and CREATOR
 * reads them back in that same order, so a field added or moved must change in both places.
 */
package pl.bralenor.mka.imka.entity.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The company an invoice is made out to: the invoice_company row, shaped like InvoicePerson with
 * the VAT id (NIP) in place of the surname.
 */
data class InvoiceCompany(
        @SerializedName("name")
        var name:String?,
        @SerializedName("vatId")
        var vatId:String?,
        @SerializedName("city")
        var city:String?,
        @SerializedName("street")
        var street:String?,
        @SerializedName("zipCode")
        var zipCode:String?,
        @SerializedName("buildNum")
        var buildNum:String?,
        @SerializedName("flatNum")
        var flatNum:String? = null,
        val id: Int = 0
): Parcelable {

    /**
     * No file descriptors are written, so no flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order must match createFromParcel's reads; null strings survive the round trip, since
        // writeString accepts null and readString returns it.
        out.writeString(name)
        out.writeString(vatId)
        out.writeString(city)
        out.writeString(street)
        out.writeString(zipCode)
        out.writeString(buildNum)
        out.writeString(flatNum)
        // The id goes last as an int; it is 0 when never set.
        out.writeInt(id)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks for.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceCompany> {
        override fun createFromParcel(parcel: Parcel): InvoiceCompany {
            return InvoiceCompany(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InvoiceCompany?> {
            // Slots stay null until the platform fills them.
            return arrayOfNulls(size)
        }
    }
}
