/*
 * Holds a named group of transport lines parsed from JSON and parcels it, with a helper that
 * orders lines through TransportNameComparator. The parcel layout is name, type, a flagged and
 * sized line list, then iconType, and Creator reads them back in that order.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import app.ui.TransportNameComparator
import java.util.regex.Pattern
import com.google.gson.annotations.SerializedName

data class TransportSection(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("lineList")
    val lineList: List<TransportLine>? = null,
    @SerializedName("iconType")
    val iconType: String? = null,
) : Parcelable {

    /**
     * Sorts the list it is given rather than lineList, and returns a new list without changing the
     * input. The pattern splits a name into alternating digit and non-digit runs, so "N12b"
     * becomes "N", "12", "b". The pattern is passed with 0 to the comparator, which decides the
     * order.
     */
    fun sortList(list: List<TransportLine>): List<TransportLine> {
        val compile: Pattern = Pattern.compile("(\\d+)|(\\D+)")
        return list.sortedWith { o1, o2 ->
            TransportNameComparator(compile, 0).compare(o1, o2)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        if (lineList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineList.size)
            // Elements are non-null, so unlike TransportRoute no per-element flag is written, and
            // the reader expects none.
            lineList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(iconType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TransportSection> {
        override fun createFromParcel(parcel: Parcel): TransportSection = TransportSection(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TransportLine>(
                    size
                )
                repeat(size) {
                    list.add(TransportLine.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<TransportSection?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportSection> = Creator()
    }
}
