/*
 * Holds an optional list of FreeTicket objects, filled by Gson from the JSON key "tickets", and
 * copies it through a Parcel. createFromParcel rebuilds the list by reading the count that
 * writeToParcel emitted and calling FreeTicket's creator that many times.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.FreeTicket
import com.google.gson.annotations.SerializedName as b_2

data class Data(
    @b_2("tickets")
    val tickets: List<FreeTicket>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val tickets = this.tickets
        if(tickets == null) dest.writeInt(0) else run {
            // presence flag, then size, then each item
            dest.writeInt(1)
            dest.writeInt(tickets.size)
            for (ticket in tickets) ticket.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            val list: ArrayList<FreeTicket>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // An empty list is written with size 0 and comes back empty, not null. For
                // example, two tickets read as 1, 2, then two ticket records.
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) { list.add(FreeTicket.CREATOR.createFromParcel(parcel)) }
            }
            return Data(list)
        }

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
