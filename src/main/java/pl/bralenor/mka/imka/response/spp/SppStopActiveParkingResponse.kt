/*
 * Holds an optional amount string and an optional int time, and makes them Parcelable. The string
 * goes first and is written directly, since a Parcel string can be null. The int follows as a 0/1
 * flag and then its value.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable

data class SppStopActiveParkingResponse(
    val payedAmount: String? = null,
    val payedTime: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SppStopActiveParkingResponse> {
        override fun createFromParcel(parcel: Parcel): SppStopActiveParkingResponse {
            // The flag must be read before the value; a flag of 0 yields null, and nothing more is
            // read.
            return SppStopActiveParkingResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SppStopActiveParkingResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payedAmount)
        val payedTime = this.payedTime
        if (payedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payedTime)
        }
    }

}
