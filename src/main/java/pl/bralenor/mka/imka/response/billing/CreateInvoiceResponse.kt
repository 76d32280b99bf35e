/*
 * Wraps one optional Result for transfer through a Parcel. It is written as an int flag, 0 when
 * absent and 1 when present, followed by the Result's fields. createFromParcel reads the flag
 * before it hands off to Result.CREATOR. The annotation gives the JSON key Gson uses for the
 * field.
 */
package pl.bralenor.mka.imka.response.billing

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class CreateInvoiceResponse(
    @b_2("result") val result: Result? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable parcelable
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the content holds no file descriptors.
        return 0
    }

    override fun toString(): String {
        return "CreateInvoiceResponse(result=$result)"
    }

    class Creator : Parcelable.Creator<CreateInvoiceResponse> {
        override fun createFromParcel(parcel: Parcel): CreateInvoiceResponse {
            // A parcel holding only 0 yields a null result and reads nothing further. Any nonzero
            // flag counts as present, and Result must then read back exactly what its
            // writeToParcel wrote.
            return CreateInvoiceResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateInvoiceResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateInvoiceResponse> = Creator()
    }


}
