/*
 * Models one ticket product, filled from JSON by Gson (the boolean comes from the "IMKA" key) and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must list the fields in the same order with the same encodings, or every later read shifts.
 */
package pl.bralenor.mka.imka.entity.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class TicketEvent(
    val price: String?,
    @field:b_2("IMKA")
    val iMKA: Boolean,
    val name: String?,
    val transactionLimitCount: Int?,
    val id: Long,
    var count: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(price)
        out.writeInt(if (iMKA) 1 else 0)
        out.writeString(name)
        // A leading flag tells whether the optional limit follows
        if (transactionLimitCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A limit of 5 is written as 1 then 5, while null is written as 0 alone, so the reader
            // must not read a second int in that case.
            out.writeInt(transactionLimitCount)
        }
        out.writeLong(id)
        out.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TicketEvent> {
        override fun createFromParcel(parcel: Parcel): TicketEvent {
            return TicketEvent(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TicketEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketEvent> = Creator()
    }
}
