/*
 * Pairs a required result with an optional LockTicket payload, mapped from the JSON keys "result"
 * and "data" and carried through a Parcel. The result is always written first with no flag,
 * followed by a presence flag and the ticket, so createFromParcel must read in exactly that order.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class LockTicketResponse(
    @b_2("result") val result: Result,
    @b_2("data") val data: LockTicket? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            result.writeToParcel(this, flags)
            if (data == null)
                writeInt(0)
            else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockTicketResponse> = object : Parcelable.Creator<LockTicketResponse> {
            override fun createFromParcel(source: Parcel): LockTicketResponse {
                return LockTicketResponse(
                    Result.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) {
                        LockTicket.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<LockTicketResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
