/*
 * Holds one social-group entry, a nullable id and an operatorId, and flattens it into an Android
 * Parcel and back so it can be nested inside a parcelled User.
 */
package pl.bralenor.mka.imka.entity.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileUserSocialGroup(val id: String?,
                                  val operatorId: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(operatorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileUserSocialGroup> {
        override fun createFromParcel(parcel: Parcel): ProfileUserSocialGroup {
            // Reads back in the order written: id first, then operatorId.
            return ProfileUserSocialGroup(parcel.readString(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ProfileUserSocialGroup?> {
            return arrayOfNulls(size)
        }
    }
}
