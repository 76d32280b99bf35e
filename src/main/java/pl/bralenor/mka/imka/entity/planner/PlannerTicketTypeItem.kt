/*
 * Pairs a PlannerTicketType with a count and parcels it as the enum constant's name followed by
 * the count, which PlannerTicket relies on when it embeds these items inline.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.PlannerTicketType

data class PlannerTicketTypeItem(var plannerTicketType: PlannerTicketType, var count: Int) : Parcelable {

                                            override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
                                    with (out) {
                                        // The enum is stored by name rather than ordinal, so
                                        // reordering the constants keeps parcels readable, but
                                        // renaming one breaks them.
                                        writeString(plannerTicketType.name)
                                        writeInt(count)
                                    }
    }


                                    class Creator : Parcelable.Creator<PlannerTicketTypeItem> {
                                            override fun createFromParcel(inParcel: Parcel) = PlannerTicketTypeItem(
                                                                                    inParcel.readString()!!.let { PlannerTicketType.valueOf(it) },
                                                                                    inParcel.readInt()
                                                                                )
                                            override fun newArray(i: Int) = arrayOfNulls<PlannerTicketTypeItem?>(i)
                                    }

                                    companion object {
                                        /**
                                         * Exposed as a static field so that Parcel and
                                         * PlannerTicket's Creator can reach it.
                                         */
                                        @JvmField
                                        val CREATOR: Parcelable.Creator<PlannerTicketTypeItem> = Creator()
                                    }
}
