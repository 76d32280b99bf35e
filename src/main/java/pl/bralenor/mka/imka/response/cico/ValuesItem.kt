/*
 * Carries one discount-right value tied to an operator, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order: discount right, operator,
 * then value.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValuesItem(

        @SerializedName("discountRightId")
        val discountRightId: Int? = null,

        @SerializedName("operatorId")
        val operatorId: Int? = null,

        @SerializedName("value")
        val value: String? = null
) : Parcelable {
    // Each nullable number is preceded by a presence flag (0 = null).
    private constructor(`in`: Parcel) : this(
            if (`in`.readInt() == 0) null else `in`.readInt(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            `in`.readString()
    )

    /**
     * Writes 0 for a missing number, or 1 followed by the number, so a null and a real 0 stay
     * distinct when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.discountRightId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.discountRightId)
        }
        if (this.operatorId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.operatorId)
        }
        dest.writeString(this.value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValuesItem> = object : Parcelable.Creator<ValuesItem> {
            override fun createFromParcel(source: Parcel) = ValuesItem(source)
            override fun newArray(size: kotlin.Int) = arrayOfNulls<ValuesItem>(size)
        }
    }
}
