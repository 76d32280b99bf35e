/*
 * Holds a list of courses and a string-to-string legend map, and flattens both into a Parcel one
 * after the other. The courses block comes first, with a presence flag, the size and a flag per
 * item. The legend block follows, with a presence flag, the size and one key/value string pair per
 * entry. The Creator reads in the same order, so adding or reordering a field needs matching
 * changes on both sides.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList
import java.util.LinkedHashMap

data class GetTimeTableData(
    @b_2("courses") val courses: List<CoursesItem?>? = null,
    @b_2("legendSymbols") val legendSymbols: Map<String?, String?>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.courses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.courses.size)
            for (coursesItem in this.courses) {
                if (coursesItem == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    coursesItem.writeToParcel(out, flags)
                }
            }
        }
        if (this.legendSymbols == null) {
            out.writeInt(0)
            // The legend is the last block, so ending here after the 0 flag leaves nothing
            // unwritten; any field added later must not be placed below this return.
            return
        }
        out.writeInt(1)
        out.writeInt(this.legendSymbols.size)
        for ((key, value) in this.legendSymbols.entries) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetTimeTableData> {
        override fun createFromParcel(parcel: Parcel): GetTimeTableData {
            var courses: ArrayList<CoursesItem?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                courses = ArrayList(size)
                repeat(size) {
                    courses.add(
                        if (parcel.readInt() == 0) null else CoursesItem.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            var legendSymbols: LinkedHashMap<String?, String?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // A LinkedHashMap keeps entries in insertion order, so the source map's iteration
                // order is reproduced, and null keys and values come back as null from readString.
                legendSymbols = LinkedHashMap(size)
                repeat(size) {
                    legendSymbols[parcel.readString()] = parcel.readString()
                }
            }
            return GetTimeTableData(courses, legendSymbols)
        }

        override fun newArray(size: Int): Array<GetTimeTableData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTimeTableData> = Creator()
    }
}
