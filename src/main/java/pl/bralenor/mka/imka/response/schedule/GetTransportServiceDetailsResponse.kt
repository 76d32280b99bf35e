/*
 * Pairs a response Result with the transport service details and moves them through a Parcel in
 * result-then-data order. Each is preceded by a 0 or 1 flag that tells the reader whether a body
 * follows.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class GetTransportServiceDetailsResponse(
    @b_2("result") val result: Result? = null,
    @b_2("data") val data: GetTransportServiceDetailsResponseData? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.result == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.result.writeToParcel(out, flags)
        }
        // When result is null only a single 0 comes before this block, so the stream reads 0, 1
        // and then the data fields; the Creator relies on this to find the data flag.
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

    class Creator : Parcelable.Creator<GetTransportServiceDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): GetTransportServiceDetailsResponse {
            // Arguments are evaluated left to right, which keeps the reads aligned with the writes
            // above.
            return GetTransportServiceDetailsResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GetTransportServiceDetailsResponseData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<GetTransportServiceDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTransportServiceDetailsResponse> = Creator()
    }
}
