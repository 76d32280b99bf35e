/*
 * Describes a social group discount that Gson fills from the JSON keys id, description, name, code
 * and operator, and parcels it for passing between Android components. CREATOR reads the fields in
 * exactly the order writeToParcel writes them, so a new field must be added at the same position
 * in both.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class SocialGroupDiscount(
    @b_2("id")
    val id: Long,

    @b_2("description")
    val description: String?,

    @b_2("name")
    val name: String?,

    @b_2("code")
    val code: String?,

    @b_2("operator")
    val operator: Long?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(code)
        // A leading int flag marks whether an operator follows
        if (operator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(operator)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialGroupDiscount> {
        override fun createFromParcel(parcel: Parcel): SocialGroupDiscount {
            // The nullable operator is restored from its flag: 0 gives null and reads nothing
            // more, while any other value means a long follows.
            return SocialGroupDiscount(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SocialGroupDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
