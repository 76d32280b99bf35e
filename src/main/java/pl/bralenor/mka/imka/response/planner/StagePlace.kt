/*
 * A place on a journey stage, with optional arrival and departure strings, that can be sent
 * between Android components as a Parcelable.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class StagePlace(
    val arrival: String? = null,
    val departure: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    var name: String = "",
    val stopIndex: Int = 0
) : Parcelable {
    // Deep copy through a JSON round trip
    fun copy(): StagePlace {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, StagePlace::class.java)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields go out in the same order that Creator reads them back, because a Parcel stores
        // values in sequence with no field names.
        out.writeString(arrival)
        out.writeString(departure)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(name)
        out.writeInt(stopIndex)
    }

    class Creator : Parcelable.Creator<StagePlace> {
        /**
         * The !! throws if the parcel holds null where name is expected.
         */
        override fun createFromParcel(parcel: Parcel) = StagePlace(
            arrival = parcel.readString(),
            departure = parcel.readString(),
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble(),
            name = parcel.readString()!!,
            stopIndex = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<StagePlace>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StagePlace> = Creator()
    }
}
