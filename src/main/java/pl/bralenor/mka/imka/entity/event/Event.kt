/*
 * Holds one event's details and converts them to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Each nullable
 * non-string field is preceded by an int flag: 0 means null, and 1 means a value follows. Sponsors
 * are written inline through their own writeToParcel and read back with Sponsor.CREATOR.
 * EventCategory embeds events the same way.
 */
package pl.bralenor.mka.imka.entity.event

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.Sponsor

data class Event(val id: Long, val categoryId: Long? = null, val localization: String? = null,
                 val thumbnail: String? = null, val isTicketed: Boolean? = null, val endDate: String? = null,
                 val sponsors: List<Sponsor?>? = null, val photo: String? = null, val description: String? = null,
                 val shortDescription: String? = null, val title: String? = null, val startDate: String? = null,
                 val organizator: String? = null) : Parcelable {

    /**
     * Not a constructor property, so it is never written to the parcel and comes back null after
     * unparcelling. It is also left out of the data class's equals, hashCode and copy.
     */
    var drawable: Drawable? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // A Long cannot be written as null, so a presence flag comes before it.
        if (categoryId == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(categoryId)
        }
        out.writeString(localization)
        out.writeString(thumbnail)
        // Takes up one int when null and two otherwise: null becomes 0, true becomes 1,1 and false
        // becomes 1,0.
        if (isTicketed == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if (isTicketed) 1 else 0)
        }
        out.writeString(endDate)
        // The layout is a list flag, then the size, then a flag for each element followed by that
        // element's fields. For example, [s, null] is written as 1, 2, 1, fields of s, 0.
        if (sponsors == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(sponsors.size)
            for(v in sponsors) {
                if (v == null) {
                    out.writeInt(0)
                }else{
                    out.writeInt(1)
                    v.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(photo)
        out.writeString(description)
        out.writeString(shortDescription)
        out.writeString(title)
        out.writeString(startDate)
        out.writeString(organizator)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            // Each readInt flag must be consumed in the same position it was written, or every
            // later field shifts.
            override fun createFromParcel(parcel: Parcel) =
                    Event(
                            parcel.readLong(),
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            parcel.readString(),
                            if (parcel.readInt() == 0)
                                null
                            else
                                ArrayList<Sponsor?>().apply {
                                    // The range bound is evaluated once before the loop, so the
                                    // element count is read before any element flag.
                                    for (index in 0 until parcel.readInt())
                                        add(if (parcel.readInt() == 0) null else Sponsor.CREATOR.createFromParcel(parcel))
                                },
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString())

            // Returns an array of nulls of the given size, as Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<Event>(size)
        }
    }
}
