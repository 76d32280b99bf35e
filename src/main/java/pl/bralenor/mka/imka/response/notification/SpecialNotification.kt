/*
 * Holds one special notification (text, an image link, an id, display and date strings, a shown
 * flag and up to two calls to action) and writes it to and rebuilds it from a Parcel.
 * createFromParcel reads fields in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both methods together. Each call to action is
 * handled by SpecialNotificationCta's own parcel code.
 */
package pl.bralenor.mka.imka.response.notification

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

data class SpecialNotification(
    val graphicsLink: String? = null,
    val name: String? = null,
    val description: String? = null,
    val id: Long,
    val displaying: String? = null,
    val startDate: String? = null,
    val stopDate: String? = null,
    var isShow: Boolean = false,
    val cta1: SpecialNotificationCta? = null,
    val cta2: SpecialNotificationCta? = null
) : Parcelable {

    /**
     * Declared outside the constructor, so it is not parceled and not part of equals, hashCode,
     * toString or copy; every object rebuilt by createFromParcel starts with it null.
     */
    var drawable : Drawable? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(graphicsLink)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(id)
        parcel.writeString(displaying)
        parcel.writeString(startDate)
        parcel.writeString(stopDate)
        // Written as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (isShow) 1 else 0)
        // Each nullable call-to-action is preceded by a 0/1 presence flag
        if (cta1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta1.writeToParcel(parcel, flags)
        }
        if (cta2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialNotification> {
        override fun createFromParcel(parcel: Parcel): SpecialNotification {
            return SpecialNotification(
                graphicsLink = parcel.readString(),
                name = parcel.readString(),
                description = parcel.readString(),
                id = parcel.readLong(),
                displaying = parcel.readString(),
                startDate = parcel.readString(),
                stopDate = parcel.readString(),
                isShow = parcel.readInt() != 0,
                cta1 = if (parcel.readInt() == 0) null else SpecialNotificationCta.CREATOR.createFromParcel(parcel),
                cta2 = if (parcel.readInt() != 0) SpecialNotificationCta.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SpecialNotification?> {
            return arrayOfNulls(size)
        }
    }

}
