/*
 * Holds a Facebook account's id, name parts, mail and base64 photo, and parcels them as five
 * strings written and read back in declaration order.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class FacebookAccount(val id: String, val name: String?, val lastName: String?, val mail: String?, val photoBase64: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(lastName)
        out.writeString(mail)
        out.writeString(photoBase64)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FacebookAccount> {
        /**
         * The reads must follow the exact order of writeToParcel, so a new field has to be added
         * at the same place in both.
         */
        override fun createFromParcel(parcel: Parcel) = FacebookAccount(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<FacebookAccount>(size)
    }
}
