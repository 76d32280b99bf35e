/*
 * Holds a category together with its nullable list of events, and converts it to and from an
 * Android Parcel. The list is written as a presence flag, then its size, then a flag for each
 * element. Each non-null event is written by its own writeToParcel and read back by Event.CREATOR.
 * Both Parcel methods must keep the same field order.
 */
package pl.bralenor.mka.imka.entity.event

import android.os.Parcel
import android.os.Parcelable

data class EventCategory(val id: Long, val description: String? = null, val name: String? = null,
                         val eventsList: List<Event?>? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(description)
        out.writeString(name)
        // A flag of 0 marks a null list, which is different from an empty list written as 1, 0.
        if (eventsList == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(eventsList.size)
            // A null event gets only a 0 flag. A present event gets 1 followed by its full Event
            // parcel layout, so any change to Event's layout changes this stream too.
            for(v in eventsList) {
                if (v == null) {
                    out.writeInt(0)
                }else{
                    out.writeInt(1)
                    v.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventCategory> = object : Parcelable.Creator<EventCategory> {
            override fun createFromParcel(parcel: Parcel) =
                    EventCategory(
                            parcel.readLong(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0)
                                null
                            else
                                ArrayList<Event?>().apply {
                                    // Reads the size once, then one flag for each element,
                                    // matching the writer's loop.
                                    for (index in 0 until parcel.readInt())
                                        // Event.CREATOR consumes exactly the bytes that
                                        // Event.writeToParcel wrote, leaving the parcel positioned
                                        // at the next element's flag.
                                        add(if (parcel.readInt() == 0) null else Event.CREATOR.createFromParcel(parcel))
                                })

            override fun newArray(size: Int) = arrayOfNulls<EventCategory>(size)
        }
    }
}
