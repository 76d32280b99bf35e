/*
 * Holds a sponsor's name, description, link and icon URI, all optional and defaulting to null, and
 * parcels them for passing between Android components.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class Sponsor(
    val name: String? = null,
    val description: String? = null,
    val url: String? = null,
    val iconUri: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(iconUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sponsor> {
        /**
         * Reads the four strings in the order writeToParcel wrote them, and a field written as
         * null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Sponsor {
            return Sponsor(
                parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Sponsor?> {
            return arrayOfNulls(size)
        }
    }
}
