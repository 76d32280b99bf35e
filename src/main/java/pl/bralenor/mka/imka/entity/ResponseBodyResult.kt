/*
 * Wraps an optional Result read by Gson from the JSON key "result" so it can travel between
 * Android components as a Parcelable; writing and reading must keep the same order: a 0/1 flag,
 * then Result's own data.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class ResponseBodyResult(
    @b_2("result")
    val result: Result? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag marks whether a result follows
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseBodyResult> {
        /**
         * A flag of 0 yields a null result without reading further; any other value hands the rest
         * of the parcel to Result.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): ResponseBodyResult {
            return ResponseBodyResult(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponseBodyResult?> {
            return arrayOfNulls(size)
        }
    }
}
