/*
 * Carries an optional Result and a string payload through an Android Parcel. writeToParcel emits a
 * presence int, then the Result's own fields when present, then the string.
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must change
 * together. CREATOR is exposed as a static field, where the Parcelable framework looks for it.
 */
package pl.bralenor.mka.imka.response

import android.os.Parcel
import android.os.Parcelable

data class TransactionStatusResponse(


    val result: Result? = null,
    val data: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes each nullable parcelable
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        // No flag is needed here because writeString and readString carry null themselves.
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TransactionStatusResponse(result=$result, data=$data)"
    }

    class Creator : Parcelable.Creator<TransactionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionStatusResponse {
            // Kotlin evaluates arguments left to right, so the flag is read first, then the
            // Result, and the string last, matching the write order.
            return TransactionStatusResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionStatusResponse> = Creator()
    }
}
