/*
 * Holds a line id, its operator id and an integer index. Gson maps the first two from JSON, and
 * Android can pass the whole object between components as a Parcelable.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Line(
        @b_2("id")
        var id: String,
        @b_2("operatorId")
        var operatorId: String,
        var inx:Int = 0
):Parcelable {
    /**
     * Fields are written as id, operatorId, then inx. createFromParcel reads them back in that
     * same order, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(operatorId)
        parcel.writeInt(inx)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Line> {
        override fun createFromParcel(parcel: Parcel): Line {
            return Line(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Line?> {
            return arrayOfNulls(size)
        }
    }
}
