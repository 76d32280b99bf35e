/*
 * Holds a schedule response made of a result part and a data part, read from the JSON keys
 * "result" and "data", and carries it between Android components as a Parcelable. Each part is
 * written as an int presence flag (0 for null, 1 otherwise), followed by that part's own parcel
 * data. createFromParcel reads the parts back in the same order.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

/**
 * Schedule
 */
data class GetTransportServicesResponse(

    @b_2("result") val result: Result? = null,

    @b_2("data") val data: Data? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (result == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            result.writeToParcel(out, flags)
        }
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetTransportServicesResponse> {
        /**
         * Kotlin evaluates named arguments in the order they are written. result must therefore
         * stay before data so that the reads line up with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GetTransportServicesResponse = GetTransportServicesResponse(
            result = if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
            data = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GetTransportServicesResponse?> = arrayOfNulls(size)
    }

}
