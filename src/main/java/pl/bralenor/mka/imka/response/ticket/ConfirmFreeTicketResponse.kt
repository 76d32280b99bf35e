/*
 * Response to confirming a free ticket; Gson fills result and data from the JSON keys "result" and
 * "data". Each field is parcelled as an int flag (0 means null), followed by the nested object's
 * data when present. The reads in Creator must follow the same order as writeToParcel.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class ConfirmFreeTicketResponse(
    @b_2("result")
    val result: Result? = null,
    @b_2("data")
    val data : ConfirmFreeTicket? = null) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmFreeTicketResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ConfirmFreeTicketResponse> {
        /**
         * For example, a response with only data reads 0 for result, then 1, then the
         * ConfirmFreeTicket bytes.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmFreeTicketResponse = ConfirmFreeTicketResponse(
            if(parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else ConfirmFreeTicket.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ConfirmFreeTicketResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(result == null) dest.writeInt(0) else { dest.writeInt(1); result.writeToParcel(dest, flags) }
        if(data == null) dest.writeInt(0) else { dest.writeInt(1); data.writeToParcel(dest, flags) }
    }
}
