/*
 * Describes a ticket offered by the planner, with its price, purchase state and the per-type
 * counts already bought, and makes it Parcelable. writeToParcel writes the scalar fields first,
 * then the bought list as a size followed by each item's fields written inline. Creator reads
 * everything back in the same order and rebuilds the items through PlannerTicketTypeItem.CREATOR.
 * Because the items are written without class information, reading depends on every entry having
 * exactly PlannerTicketTypeItem's layout.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable

/**
 * boughtTickets defaults to an empty list, so a new ticket writes a size of 0 and the reader then
 * builds no items.
 */
data class PlannerTicket(
    var description: String,
    var title: String,
    var subTitle: String,
    var start: String = "",
    var target: String = "",
    var type: Int = 0,
    var price: String = "2,0",
    var purchased: Boolean = false,
    var typeDesc: String = "Normalny",
    var count: Int = 1,
    var boughtTickets: List<PlannerTicketTypeItem> = ArrayList()
) : Parcelable {

                                            override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
                                    with (out) {
                                        writeString(description)
                                        writeString(title)
                                        writeString(subTitle)
                                        writeString(start)
                                        writeString(target)
                                        writeInt(type)
                                        writeString(price)
                                        // purchased travels as 1 or 0, and the reader treats any
                                        // non-zero value as true.
                                        writeInt(if (purchased) 1 else 0)
                                        writeString(typeDesc)
                                        writeInt(count)
                                        // The size prefix tells the reader how many items follow.
                                        // With two bought types, the parcel holds 2, then the
                                        // first item's name and count, then the second item's name
                                        // and count.
                                        writeInt(boughtTickets.size)
                                        boughtTickets.forEach { it.writeToParcel(out, flags) }
                                    }
    }


                                    class Creator : Parcelable.Creator<PlannerTicket> {
                                            /**
                                             * Every string is read with !!, which matches the
                                             * non-null properties. The order must mirror
                                             * writeToParcel field for field, including the list
                                             * size coming after count.
                                             */
                                            override fun createFromParcel(inParcel: Parcel) = PlannerTicket(
                                                                                    inParcel.readString()!!,
                                                                                    inParcel.readString()!!,
                                                                                    inParcel.readString()!!,
                                                                                    inParcel.readString()!!,
                                                                                    inParcel.readString()!!,
                                                                                    inParcel.readInt(),
                                                                                    inParcel.readString()!!,
                                                                                    inParcel.readInt() != 0,
                                                                                    inParcel.readString()!!,
                                                                                    inParcel.readInt(),
                                                                                    inParcel.readInt().let { count ->
                                                                                                                    MutableList(count) { 
                                                                                                                        // Each call consumes one string and one int from the
                                                                                                                        // shared parcel, so the items are read strictly in
                                                                                                                        // sequence. A negative size makes MutableList throw.
                                                                                                                        PlannerTicketTypeItem.CREATOR.createFromParcel(inParcel)
                                                                                                                    }
                                                                                                            }
                                                                                )
                                            /**
                                             * Used when a typed array is unparcelled; every slot
                                             * starts as null.
                                             */
                                            override fun newArray(i: Int) = arrayOfNulls<PlannerTicket?>(i)
                                    }

                                    companion object {
                                        /**
                                         * Parcel finds this static field by reflection; it is also
                                         * called directly by other Creators that embed tickets.
                                         */
                                        @JvmField
                                        val CREATOR: Parcelable.Creator<PlannerTicket> = Creator()
                                    }
}
