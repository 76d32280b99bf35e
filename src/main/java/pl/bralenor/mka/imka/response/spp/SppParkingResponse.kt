/*
 * Wraps a Result and an optional Parking payload, which Gson fills from the keys result and data,
 * and makes the pair Parcelable. Each field is written as a 0/1 presence flag followed by its own
 * parcel data, result first and then data. CREATOR reads them back in that order.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName

data class SppParkingResponse(
    @SerializedName("result")
    val result: Result?,
    @SerializedName("data")
    val data: Parking? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SppParkingResponse> {
        override fun createFromParcel(parcel: Parcel): SppParkingResponse {
            // result has no default, so callers must pass it even when it is null. Each flag
            // decides whether the field stays null or is read by the nested CREATOR.
            return SppParkingResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Parking.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SppParkingResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val result = this.result
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
