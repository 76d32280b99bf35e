/*
 * Holds the payment fields that Gson fills from the JSON keys named in each annotation, and makes
 * them Parcelable: writeToParcel writes the five strings, and Creator reads them back in the same
 * order.
 */
package pl.bralenor.mka.imka.response.wizard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class BuyProduct(
    @b_2("authorization")
    val authorization: String? = null,
    @b_2("redirectURL")
    val redirectURL: String? = null,
    @b_2("returnURL")
    val returnURL: String? = null,
    @b_2("token")
    val token: String? = null,
    @b_2("paymentType")
    val paymentType: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which Android looks for when it rebuilds a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BuyProduct> = Creator()
    }

    class Creator : Parcelable.Creator<BuyProduct> {
        override fun createFromParcel(parcel: Parcel): BuyProduct {
            // The reads match writeToParcel's order; reordering either side puts values in the
            // wrong fields.
            return BuyProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BuyProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorization)
        parcel.writeString(redirectURL)
        parcel.writeString(returnURL)
        parcel.writeString(token)
        parcel.writeString(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
