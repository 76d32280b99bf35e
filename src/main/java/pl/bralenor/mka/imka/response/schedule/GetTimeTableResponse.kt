/*
 * Pairs a response Result with the timetable data and passes both through a Parcel, each behind a
 * 0/1 presence flag. Result and GetTimeTableData write their own fields after their flags, and the
 * Creator rebuilds them through their CREATOR objects in the same result-then-data order.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class GetTimeTableResponse(
    @b_2("result") val result: Result? = null,
    @b_2("data") val data: GetTimeTableData? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.result == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.result.writeToParcel(out, flags)
        }
        if (this.data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetTimeTableResponse> {
        override fun createFromParcel(parcel: Parcel): GetTimeTableResponse {
            // Kotlin evaluates constructor arguments left to right, so the result flag and body
            // are read before the data flag, matching the write order; swapping the arguments
            // would misread the stream.
            return GetTimeTableResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GetTimeTableData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<GetTimeTableResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTimeTableResponse> = Creator()
    }
}
