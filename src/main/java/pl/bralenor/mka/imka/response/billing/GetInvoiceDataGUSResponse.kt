/*
 * Parcels an optional Result and an optional InvoiceCompany, each preceded by its own presence
 * flag. The layout is flag, result, flag, company. The reader tests the first flag with == 0 and
 * the second with != 0, which is the same rule in each case: zero means absent. Reordering either
 * method alone shifts every later read.
 */
package pl.bralenor.mka.imka.response.billing

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany
import pl.bralenor.mka.imka.response.Result

data class GetInvoiceDataGUSResponse(
    val result: Result? = null,
    val data: InvoiceCompany? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes each nullable parcelable
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GetInvoiceDataGUSResponse(result=$result, data=$data)"
    }

    class Creator : Parcelable.Creator<GetInvoiceDataGUSResponse> {
        override fun createFromParcel(parcel: Parcel): GetInvoiceDataGUSResponse {
            // Trace: with result null and data present, the writer emits 0, 1, then the company
            // fields. The reader then sees 0 and returns null, sees 1 and delegates the remaining
            // bytes to InvoiceCompany.CREATOR.
            return GetInvoiceDataGUSResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) InvoiceCompany.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GetInvoiceDataGUSResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInvoiceDataGUSResponse> = Creator()
    }
}
