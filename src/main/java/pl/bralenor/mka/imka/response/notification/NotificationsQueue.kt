/*
 * Holds an id that defaults to 1, a nullable next id and a nullable mutable list of nullable
 * longs, and copies them through a Parcel. The writer and CREATOR use the same sequence: id, a
 * flagged nextId, then a flagged list made of a size followed by one flagged entry per element.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationsQueue(
    val id: Int = 1,
    var nextId: Long? = null,
    var ids: MutableList<Long?>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values and the list are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The var property is copied into a local so the null check can smart-cast it; a mutable
        // property cannot be smart-cast.
        val nextId = this.nextId
        if (nextId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nextId)
        }
        val ids = this.ids
        if (ids == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many entries to take. An
            // empty list writes flag 1 and size 0, while null writes only flag 0.
            dest.writeInt(ids.size)
            for (value in ids) {
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(value)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationsQueue> {
        override fun createFromParcel(parcel: Parcel): NotificationsQueue {
            val id = parcel.readInt()
            val nextId = if (parcel.readInt() == 0) null else parcel.readLong()
            var ids: ArrayList<Long?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is pre-sized to the read count, and each element reads its own flag
                // before any value.
                ids = ArrayList(size)
                for (i in 0 until size) {
                    ids.add(if (parcel.readInt() == 0) null else parcel.readLong())
                }
            }
            return NotificationsQueue(id, nextId, ids)
        }

        override fun newArray(size: Int): Array<NotificationsQueue?> {
            return arrayOfNulls(size)
        }
    }
}
