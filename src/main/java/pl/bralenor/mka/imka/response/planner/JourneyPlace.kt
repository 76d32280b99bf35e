/*
 * Holds a geographic point with a name, plus optional arrival and departure strings and a stop
 * index. It is parcelled field by field, and Creator reads the fields back in the same order.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable

data class JourneyPlace(
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val arrival: String? = null,
    val departure: String? = null,
    val stopIndex: Int? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(name)
        out.writeString(arrival)
        out.writeString(departure)
        // The 0/1 marker keeps a null stopIndex apart from 0. Both the writer and the Creator must
        // follow this layout.
        if (stopIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stopIndex)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JourneyPlace> {
        /**
         * The arguments are read left to right in write order. The `!!` on name throws if a null
         * name was read.
         */
        override fun createFromParcel(parcel: Parcel): JourneyPlace {
            return JourneyPlace(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<JourneyPlace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyPlace> = Creator()
    }
}
