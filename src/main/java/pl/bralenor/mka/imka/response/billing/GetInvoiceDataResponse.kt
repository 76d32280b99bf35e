/*
 * Moves an optional Result and an optional Invoices through a Parcel, writing a presence flag
 * ahead of each one. Invoices writes its own flags in turn, so the layout nests. createFromParcel
 * mirrors the write order exactly.
 */
package pl.bralenor.mka.imka.response.billing

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result

data class GetInvoiceDataResponse (
    val result: Result? = null,
    val data: Invoices? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes each nullable parcelable
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        // Example: a Result, plus Invoices holding only a company, produces 1, result fields, 1,
        // 0, 1, company fields. With both fields null, the output is just 0, 0.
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
        return "GetInvoiceDataResponse(result=$result, data=$data)"
    }

    class Creator : Parcelable.Creator<GetInvoiceDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetInvoiceDataResponse {
            return GetInvoiceDataResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Invoices.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GetInvoiceDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInvoiceDataResponse> = Creator()
    }


}
