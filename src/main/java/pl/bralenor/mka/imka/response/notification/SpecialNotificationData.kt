/*
 * Wraps a single optional SpecialNotification so it can be parceled. writeToParcel writes a
 * presence flag, followed by the notification's own fields only when one is present.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable

data class SpecialNotificationData(
    val specialNotification: SpecialNotification? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable notification is preceded by a 0/1 presence flag
        if (specialNotification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialNotification.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialNotificationData> {
        override fun createFromParcel(parcel: Parcel): SpecialNotificationData {
            // A zero flag yields a wrapper holding null, and nothing more is read. Any other value
            // hands the rest of the parcel to SpecialNotification.CREATOR.
            return SpecialNotificationData(
                if (parcel.readInt() == 0) null else SpecialNotification.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SpecialNotificationData?> {
            return arrayOfNulls(size)
        }
    }

}
