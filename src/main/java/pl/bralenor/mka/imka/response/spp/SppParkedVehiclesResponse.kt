/*
 * Holds a Result, the SppParkedVehicles payload and a mutable code; Gson fills the first two from
 * the JSON keys result and data. writeToParcel writes each field as a 0/1 presence flag plus its
 * value, in the order result, data, code. CREATOR reads them back in that same order and hands
 * nested objects to their own CREATORs.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName

data class SppParkedVehiclesResponse(
    @SerializedName("result")
    val result: Result? = null,
    @SerializedName("data")
    val data: SppParkedVehicles? = null,
    var code: Int? = null
) : Parcelable {
    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, 1 for result up, takes that parameter's default.
     */
    constructor(result: Result?, data: SppParkedVehicles?, code: Int?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else result, if (mask and 2 != 0) null else data, if (mask and 4 != 0) null else code)

    companion object CREATOR : Parcelable.Creator<SppParkedVehiclesResponse> {
        override fun createFromParcel(parcel: Parcel): SppParkedVehiclesResponse {
            // Arguments are evaluated left to right, so the three flag reads match the write
            // order. For code, a flag of 1 is followed by the value, so code 200 is written as 1
            // then 200.
            return SppParkedVehiclesResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SppParkedVehicles.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SppParkedVehiclesResponse?> {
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
        // A null code writes only the flag 0, so the reader reads no value after it.
        val code = this.code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

}
