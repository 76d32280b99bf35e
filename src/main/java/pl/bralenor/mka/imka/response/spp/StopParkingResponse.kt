/*
 * Holds an optional result and an optional StopParking payload and copies both through a Parcel.
 * Each field is written as an int flag, 0 for null and 1 otherwise, followed by the nested
 * object's own Parcel data only when the flag is 1. Creator.createFromParcel reads back the same
 * layout in the same order.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result

data class StopParkingResponse(
    val result: Result? = null,
    val data : StopParking? = null) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopParkingResponse> = Creator()
    }

    class Creator : Parcelable.Creator<StopParkingResponse> {
        /**
         * Reads happen in declaration order, result then data, to match writeToParcel. Swapping
         * them would hand one type's bytes to the other's creator.
         */
        override fun createFromParcel(parcel: Parcel): StopParkingResponse = StopParkingResponse (
            if(parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else StopParking.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<StopParkingResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null result writes only the single 0, so the data flag comes right after it.
        if(result == null) dest.writeInt(0) else { dest.writeInt(1); result.writeToParcel(dest, flags) }
        if(data == null) dest.writeInt(0) else { dest.writeInt(1); data.writeToParcel(dest, flags) }
    }
}
