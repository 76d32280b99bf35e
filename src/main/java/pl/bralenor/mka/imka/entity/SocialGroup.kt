/*
 * Carries a social group's id, display name and validity dates as nullable strings, and parcels
 * them so the group can be passed between Android components.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class SocialGroup(
    val id: String?,
    val displayName: String?,
    val validFromDate: String?,
    val validToDate: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(validFromDate)
        parcel.writeString(validToDate)
    }

    companion object CREATOR : Parcelable.Creator<SocialGroup> {
        /**
         * The strings are read in the order writeToParcel wrote them (id, display name,
         * valid-from, valid-to); reordering either side would shift values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): SocialGroup {
            return SocialGroup(
                parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialGroup?> {
            return arrayOfNulls(size)
        }
    }
}
