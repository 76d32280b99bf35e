/*
 * Holds a string id and an optional integer operator id, filled from JSON keys by Gson, and copies
 * them to and from a Parcel.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class DiscountRightsItem(

	@field:b_2("id")
	val id: String? = null,

	@field:b_2("operatorId")
	val operatorId: Int? = null
) : Parcelable{
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(id)
		// A null operatorId writes only 0, and 7 writes 1 then 7, so the reader checks the flag
		// before it reads the value.
		operatorId?.let {
			writeInt(1)
			writeInt(it)
		} ?: writeInt(0)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<DiscountRightsItem> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				DiscountRightsItem(
					id = readString(),
					operatorId = if (readInt() == 0) null else readInt()
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<DiscountRightsItem>(size)
		}
	}
}
