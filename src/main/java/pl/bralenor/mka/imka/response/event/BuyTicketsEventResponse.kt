/*
 * Wraps the outcome of a ticket purchase event: a Result that is always present and an optional
 * BuyProduct payload, mapped by Gson from the "result" and "data" keys. For parceling, the Result
 * goes first with no flag, then a flag and, if it is set, the BuyProduct; the private constructor
 * reads them in that same order.
 */
package pl.bralenor.mka.imka.response.event

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import pl.bralenor.mka.imka.response.Result
import pl.bralenor.mka.imka.response.wizard.BuyProduct

data class BuyTicketsEventResponse(

        @SerializedName("result")
        val result: Result,

        @SerializedName("data")
        val data: BuyProduct?
) : Parcelable {
    // The optional data is preceded by a presence flag (0 = null).
    private constructor(parcel: Parcel) : this(
            Result.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BuyProduct.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, flags)
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static creator field that the Android framework
     * looks up to rebuild this class.
     */
    companion object CREATOR : Parcelable.Creator<BuyTicketsEventResponse> {
        override fun createFromParcel(parcel: Parcel): BuyTicketsEventResponse {
            return BuyTicketsEventResponse(parcel)
        }

        override fun newArray(size: Int): Array<BuyTicketsEventResponse?> {
            return arrayOfNulls(size)
        }
    }
}
