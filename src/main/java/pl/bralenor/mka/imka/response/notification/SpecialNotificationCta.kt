/*
 * Holds one call to action of a special notification (a title, a link and a module string) and
 * moves it through a Parcel as three strings in that order.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable

data class SpecialNotificationCta(
    val title: String? = null,
    val link: String? = null,
    val imkaModule: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(imkaModule)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialNotificationCta> {
        override fun createFromParcel(parcel: Parcel): SpecialNotificationCta {
            // Arguments are positional, so the read order must stay title, link, imkaModule to
            // match writeToParcel; a null string comes back as null.
            return SpecialNotificationCta(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SpecialNotificationCta?> {
            return arrayOfNulls(size)
        }
    }


}
