/*
 * Holds a category's id, description and name, and makes it Parcelable so it can travel between
 * Android components.
 */
package pl.bralenor.mka.imka.entity.event

import android.os.Parcel
import android.os.Parcelable

data class Category(val id: Long, val description: String? = null, val name: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the id first and then the two strings, which may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(description)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // Reads the fields in exactly the order writeToParcel wrote them, so a change to one
            // side must be matched on the other.
            override fun createFromParcel(parcel: Parcel) =
                    Category(parcel.readLong(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }
}
