/*
 * Holds one map item from a schedule response, with its coordinates kept as BigDecimal, and copies
 * it through an Android Parcel. writeToParcel and createFromParcel must use the same field order:
 * the id flag and value, latitude, four strings, then longitude.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.math.BigDecimal

data class TransportItemsItem(

	@field:b_2("id")
	val id: Long? = null,

	@field:b_2("latitude")
	val latitude: BigDecimal? = null,

	@field:b_2("iconType")
	val iconType: String? = null,

	@field:b_2("name")
	val name: String? = null,

	@field:b_2("type")
	val type: String? = null,

	@field:b_2("info")
	val info: String? = null,

	@field:b_2("longitude")
	val longitude: BigDecimal? = null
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
		// BigDecimal has no Parcel method of its own, so the coordinates go through Java
		// serialization. A null coordinate reads back as null, which the nullable cast accepts.
		out.writeSerializable(latitude)
		out.writeString(iconType)
		out.writeString(name)
		out.writeString(type)
		out.writeString(info)
		out.writeSerializable(longitude)
	}

	companion object CREATOR : Parcelable.Creator<TransportItemsItem> {
		override fun createFromParcel(parcel: Parcel): TransportItemsItem {
			// The id flag is read first: 0 gives null, and any other value reads the long.
			return TransportItemsItem(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readSerializable() as BigDecimal?,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readSerializable() as BigDecimal?
			)
		}



		override fun newArray(size: Int): Array<TransportItemsItem?> {
			return arrayOfNulls(size)
		}
	}

}
