/*
 * Pairs a date string with a list of tariff ids and carries them through a Parcel as the string,
 * then the list size, then each id as an int, and createFromParcel reads the same sequence back to
 * build an equal item.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable

data class SppExclusionsItem(
    val date: String,
    val tariffIds: List<Int>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(date)
        writeInt(tariffIds.size)
        tariffIds.forEach { writeInt(it) }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "SppExclusionsItem(date=$date, tariffIds=$tariffIds)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SppExclusionsItem) return false

        if (date != other.date) return false
        if (tariffIds != other.tariffIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + tariffIds.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SppExclusionsItem> {
        override fun createFromParcel(parcel: Parcel): SppExclusionsItem {
            // date is non-null in the constructor, so a null string read from the parcel throws
            // here instead of producing an item.
            val date = parcel.readString()!!
            val size = parcel.readInt()
            // The size read just before this line both presizes the list and bounds the loop, so
            // an empty list writes 0 and reads back empty.
            val tariffIds = ArrayList<Int>(size)
            repeat(size) {
                tariffIds.add(parcel.readInt())
            }
            return SppExclusionsItem(
                date,
                tariffIds
            )
        }

        override fun newArray(size: Int): Array<SppExclusionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
