/*
 * Holds a required lock id and an optional list of video link strings, mapped from the JSON keys
 * "lockId" and "videoLinks". It sends them through a Parcel as a string followed by a string list.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class TicketLock(
    @b_2("lockId") val lockId: String,
    @b_2("videoLinks") val videoLinks: List<String>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(lockId)
            // A null list is written as length -1, which createStringArrayList turns back into
            // null, so no separate flag is needed.
            writeStringList(videoLinks)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketLock> = object : Parcelable.Creator<TicketLock> {
            override fun createFromParcel(source: Parcel): TicketLock {
                return TicketLock(
                    source.readString()!!,
                    source.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<TicketLock?> {
                return arrayOfNulls(size)
            }

        }
    }
}
