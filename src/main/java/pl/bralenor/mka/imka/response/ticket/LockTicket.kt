/*
 * Wraps an optional TicketLock read from the JSON key "ticketLock" and carries it through an
 * Android Parcel. writeToParcel and CREATOR form a matched pair: an int presence flag comes before
 * the nested lock, and the reader checks that flag to decide whether a lock follows.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class LockTicket(
    @b_2("ticketLock") val ticketLock: TicketLock? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (ticketLock == null)
                writeInt(0)
            else {
                writeInt(1)
                ticketLock.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockTicket> = object : Parcelable.Creator<LockTicket> {
            override fun createFromParcel(source: Parcel): LockTicket {
                return LockTicket(
                    if (source.readInt() != 0) {
                        TicketLock.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<LockTicket?> {
                return arrayOfNulls(size)
            }

        }
    }
}
