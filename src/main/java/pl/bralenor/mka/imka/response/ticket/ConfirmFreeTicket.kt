/*
 * Wraps an optional FreeTicket, which Gson fills from the JSON key "ticket". It is parcelled as an
 * int presence flag followed, only when the flag is 1, by the ticket's own Parcel data.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.FreeTicket
import com.google.gson.annotations.SerializedName as b_2

data class ConfirmFreeTicket(
    @b_2("ticket")
    val ticket: FreeTicket? = null) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmFreeTicket> = Creator()
    }

    class Creator : Parcelable.Creator<ConfirmFreeTicket> {
        /**
         * A flag of 0 gives a null ticket and reads no further bytes for this object.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmFreeTicket = ConfirmFreeTicket(
            if(parcel.readInt() == 0) null else FreeTicket.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ConfirmFreeTicket?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(ticket == null) dest.writeInt(0) else { dest.writeInt(1); ticket.writeToParcel(dest, flags) }
    }
}
