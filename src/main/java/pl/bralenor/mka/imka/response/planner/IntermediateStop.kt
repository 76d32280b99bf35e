/*
 * Describes one stop along a journey leg: optional arrival and departure strings, coordinates, a
 * name and an index. Its fields are flattened to a Parcel in declaration order and rebuilt by
 * CREATOR in the same order.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable

data class IntermediateStop(
        val arrival: String?,
        val departure: String?,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val stopIndex: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so the optional times need no presence flag, unlike nullable
        // ints.
        out.writeString(arrival)
        out.writeString(departure)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(name)
        out.writeInt(stopIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntermediateStop> {
        override fun createFromParcel(parcel: Parcel): IntermediateStop {
            return IntermediateStop(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<IntermediateStop?> {
            return arrayOfNulls(size)
        }
    }

}
