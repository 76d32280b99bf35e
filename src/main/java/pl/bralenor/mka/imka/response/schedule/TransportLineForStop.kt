/*
 * Holds one line that serves a stop, with its direction, and copies it through an Android Parcel
 * as an id flag followed by four strings. createFromParcel reads the fields in the order
 * writeToParcel writes them: name, direction, type, iconType.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class TransportLineForStop(

	@field:b_2("id")
	val id: Long? = null,

	@field:b_2("name")
	val name: String? = null,

	@field:b_2("direction")
	val direction: String? = null,

	@field:b_2("type")
	val type: String? = null,

	@field:b_2("iconType")
	val iconType: String? = null
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, animation: Int) {
		// presence flag before the id
		if (this.id == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(this.id)
		}
		out.writeString(this.name)
		out.writeString(this.direction)
		out.writeString(this.type)
		out.writeString(this.iconType)
	}

	companion object CREATOR : Parcelable.Creator<TransportLineForStop> {
		override fun createFromParcel(parcel: Parcel): TransportLineForStop {
			// All four strings have the same type, so swapping two reads would still compile and
			// would quietly exchange their values.
			return TransportLineForStop(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TransportLineForStop?> {
			return arrayOfNulls(size)
		}
	}
}
