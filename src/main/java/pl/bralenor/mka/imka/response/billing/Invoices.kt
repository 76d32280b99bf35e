/*
 * Carries an optional InvoicePerson and an optional InvoiceCompany through a Parcel. Each is
 * written as a presence int followed by its own fields, with person first and then company.
 * createFromParcel reads them in the same order, because a Parcel has no field names and only
 * position tells the values apart.
 */
package pl.bralenor.mka.imka.response.billing

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany
import pl.bralenor.mka.imka.entity.billing.InvoicePerson

data class Invoices(
    val person: InvoicePerson? = null,
    val company: InvoiceCompany? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes each nullable parcelable
        if (person == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            person.writeToParcel(parcel, flags)
        }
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
        return "Invoices(person=$person, company=$company)"
    }

    class Creator : Parcelable.Creator<Invoices> {
        override fun createFromParcel(parcel: Parcel): Invoices {
            // Example: with person absent and company present, the parcel holds 0, 1, then the
            // company fields. The reader gets null for person and hands the rest to
            // InvoiceCompany.CREATOR.
            return Invoices(
                if (parcel.readInt() == 0) null else InvoicePerson.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) InvoiceCompany.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Invoices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoices> = Creator()
    }


}
