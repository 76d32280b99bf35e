/*
 * Wraps a list of long ids so it can travel in an Android Parcel. The writer puts the count first
 * and then each id, and the creator reads them back in that same order.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class TicketsId(
    val ids: List<Long>
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each id as a long
        dest.writeInt(ids.size)
        for (id in ids) {
            dest.writeLong(id)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TicketsId> {
        override fun createFromParcel(parcel: Parcel): TicketsId {
            val size = parcel.readInt()
            val ids = ArrayList<Long>(size)
            var i = 0
            // Reads exactly size longs, so the count written first keeps reader and writer
            // aligned; a count of zero yields an empty list.
            while (i != size) {
                ids.add(parcel.readLong())
                i++
            }
            return TicketsId(ids)
        }

        override fun newArray(size: Int): Array<TicketsId?> {
            return arrayOfNulls(size)
        }
    }
}
