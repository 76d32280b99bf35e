/*
 * Describes a profile user that Gson fills from JSON keys such as socialGroups and freeTravels,
 * and that can be flattened into an Android Parcel. writeToParcel and createFromParcel share one
 * layout: fields go in declaration order, each nullable value or list is preceded by an int flag,
 * and lists also carry their size. A change to one side must be mirrored on the other, or later
 * reads shift and return wrong values.
 */
package pl.bralenor.mka.imka.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

data class User(
        @b_2("id") var id: Long,
        @b_2("name") var name: String?,
        @b_2("picture") var picture: String?,
        @b_2("master") val master: Boolean?,
        @b_2("socialGroups") var discounts: MutableList<ProfileUserSocialGroup>?,
        @b_2("pictureType") var pictureType: Int? = 0,
        @b_2("freeTravels") var freeTravel: MutableList<Int>? = null) : Parcelable {
    // Deep copy through a JSON round trip.
    fun copy(): User {
        val json = Gson().toJson(this)
        // Gson builds new lists here, so edits to the copy's discounts or freeTravel do not reach
        // this object.
        return Gson().fromJson(json, User::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(picture)
        // Flag 0 means null with nothing after it; flag 1 is followed by the value, so master =
        // false writes 1 then 0.
        if (master == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (master) 1 else 0)
        }
        if (discounts == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // A non-null list writes flag 1, its size, then each item; two groups write 1, 2, then
            // each group's own fields.
            parcel.writeInt(discounts!!.size)
            for (item in discounts!!)
                item.writeToParcel(parcel, flags)
        }
        if (pictureType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pictureType!!)
        }
        if (freeTravel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(freeTravel!!.size)
            for (item in freeTravel!!)
                parcel.writeInt(item)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val id = parcel.readLong()
            val name = parcel.readString()
            val picture = parcel.readString()
            // The second readInt runs only when the flag is non-zero, matching the write side.
            val master = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val discounts: ArrayList<ProfileUserSocialGroup>?
            if (parcel.readInt() == 0) {
                discounts = null
            } else {
                val size = parcel.readInt()
                discounts = ArrayList(size)
                // Each group reads exactly the string and long it wrote, leaving the parcel
                // positioned at the pictureType flag.
                repeat(size) {
                    discounts.add(ProfileUserSocialGroup.CREATOR.createFromParcel(parcel))
                }
            }
            val pictureType = if (parcel.readInt() == 0) null else parcel.readInt()
            val freeTravel: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                freeTravel = null
            } else {
                val size = parcel.readInt()
                freeTravel = ArrayList(size)
                repeat(size) {
                    freeTravel.add(parcel.readInt())
                }
            }
            return User(id, name, picture, master, discounts, pictureType, freeTravel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
