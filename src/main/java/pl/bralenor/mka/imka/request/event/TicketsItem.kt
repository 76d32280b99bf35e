/*
 * Describes one ticket line of a purchase, with a count and an id that may each be null. Both
 * values round-trip through a Parcel, each with a presence flag written before it.
 */
package pl.bralenor.mka.imka.request.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class TicketsItem(

	@field:b_2("count")
	val count: Int? = null,

	@field:b_2("id")
	val id: Long? = null
) : Parcelable {
	// Each value is preceded by a presence flag (0 = null, 1 = present)
	private constructor(`in`: Parcel) : this(
			if (`in`.readInt() == 0) null else `in`.readInt(),
			if (`in`.readInt() != 0) `in`.readLong() else null) {}

	/**
	 * The order must match the constructor: count flag and value, then id flag and value; for
	 * example, count=2 with id=null writes 1, 2, 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (count == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(count)
		}
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TicketsItem> = object : Parcelable.Creator<TicketsItem> {
			override fun createFromParcel(`in`: Parcel): TicketsItem {
				return TicketsItem(`in`)
			}

			override fun newArray(size: Int): Array<TicketsItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
