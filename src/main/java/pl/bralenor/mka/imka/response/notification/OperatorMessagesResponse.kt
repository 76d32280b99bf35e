/*
 * Carries a response with an optional result and optional operator messages, filled by Gson from
 * the JSON keys result and data, and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on the order result then data, because the parcel holds no
 * field names.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class OperatorMessagesResponse(
    @b_2("result")
    val result: Result? = null,
    @b_2("data")
    val data: OperatorMessages? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable nested object is preceded by a 0/1 presence flag
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<OperatorMessagesResponse> {
        override fun createFromParcel(parcel: Parcel): OperatorMessagesResponse {
            // For result null and data present, the parcel holds 0, then 1, then data's fields, so
            // result stays null and data is rebuilt.
            return OperatorMessagesResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) OperatorMessages.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OperatorMessagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
