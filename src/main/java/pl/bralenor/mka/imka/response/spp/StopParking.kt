/*
 * Wraps an optional stop-active-parking response so it can be parcelled, writing a presence flag
 * before the nested object.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable

data class StopParking(
    val sppStopActiveParkingResponse: SppStopActiveParkingResponse? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StopParking> {
        override fun createFromParcel(parcel: Parcel): StopParking {
            return StopParking(
                if (parcel.readInt() == 0) null else SppStopActiveParkingResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StopParking?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null response and nothing follows; 1 is followed by whatever the nested
        // writeToParcel emits, which its CREATOR must read back exactly for the stream to stay
        // aligned.
        val tp_sppStopActiveParkingResponse = sppStopActiveParkingResponse
        if (tp_sppStopActiveParkingResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tp_sppStopActiveParkingResponse.writeToParcel(parcel, flags)
        }
    }
}
