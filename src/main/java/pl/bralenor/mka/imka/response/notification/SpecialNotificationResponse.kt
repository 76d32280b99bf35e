/*
 * Pairs an optional result with optional special notification data and carries the pair through a
 * Parcel. The nested objects serialize themselves; this class only adds a presence flag before
 * each one, result first and data second. createFromParcel must consume them in that same order,
 * because the parcel carries no field names.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result

data class SpecialNotificationResponse(
    val result: Result? = null,
    val data: SpecialNotificationData? = null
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

    companion object CREATOR : Parcelable.Creator<SpecialNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): SpecialNotificationResponse {
            // The first flag decides result and the second decides data. If both are 0, only two
            // ints are read and both fields stay null.
            return SpecialNotificationResponse(
                if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) SpecialNotificationData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SpecialNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
