/*
 * Parcels a single optional InvoiceCompany, with a 0 or 1 int written ahead of it to mark absence
 * or presence. createFromParcel reads that int and only on nonzero lets InvoiceCompany.CREATOR
 * consume its fields. Both methods therefore have to keep the same flag-then-data layout.
 */
package pl.bralenor.mka.imka.response.billing

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany

data class Invoice(

    val company: InvoiceCompany? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable parcelable
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Invoice(company=$company)"
    }

    class Creator : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            // A zero flag produces an Invoice with a null company and consumes just that one int.
            return Invoice(
                if (parcel.readInt() == 0) null else InvoiceCompany.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = Creator()
    }


}
