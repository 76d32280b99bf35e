/*
 * Describes one priced item with product and operator ids, price, description, currency, label and
 * value, which Gson fills from the same-named JSON keys. writeToParcel flattens it for Android,
 * and CREATOR rebuilds it by reading flags, ints and strings in exactly the written sequence.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ItemsItem(

	@field:b_2("product")
	val product: Int? = null,

	@field:b_2("price")
	val price: String? = null,

	@field:b_2("description")
	val description: String? = null,

	@field:b_2("currency")
	val currency: String? = null,

	@field:b_2("label")
	val label: String? = null,

	@field:b_2("operatorId")
	val operatorId: Int? = null,

	@field:b_2("value")
	val value: String? = null
) : Parcelable {

	// Nullable integers are preceded by a presence flag: 0 for null, 1 for a written value.
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Parcel has no nullable int writer, so each Int? costs a flag plus the value when
		// present; for example, a product of 5 writes 1 then 5, while null writes only 0.
		if (product == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(product)
		}
		out.writeString(price)
		out.writeString(description)
		out.writeString(currency)
		out.writeString(label)
		if (operatorId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(operatorId)
		}
		out.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ItemsItem> {
		override fun createFromParcel(parcel: Parcel): ItemsItem {
			// Each flag read decides whether the following int is consumed; an extra or missing
			// read would shift every later string and int.
			return ItemsItem(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<ItemsItem?> {
			return arrayOfNulls(size)
		}
	}


}
