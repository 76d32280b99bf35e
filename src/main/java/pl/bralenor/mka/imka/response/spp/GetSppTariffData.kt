/*
 * Holds the list of tariff items from a response and moves it across an Android Parcel:
 * writeToParcel flattens the nullable list and its nullable entries with integer flags, and
 * CREATOR.createFromParcel reads them back in the same order to rebuild an equal object.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetSppTariffData(

	@SerializedName("sppTariffs")
	val sppTariffs: List<SppTariffsItem?>? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) = with(out){
		// A leading 0 marks a null list, while 1 is followed by the size and then one flag per
		// entry, so [a, null] writes 1, 2, 1, a's own fields, 0.
		if (sppTariffs == null) writeInt(0) else {
			writeInt(1)
			writeInt(sppTariffs.size)
			sppTariffs.forEach {
				it?.let { item ->
					writeInt(1)
					item.writeToParcel(out, flags)
				} ?: writeInt(0)
			}
		}}

	override fun describeContents(): Int = 0
	override fun toString(): String = "GetSppTariffData(sppTariffs=$sppTariffs)"

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetSppTariffData) return false

		if (sppTariffs != other.sppTariffs) return false

		return true
	}

	override fun hashCode(): Int {
		return sppTariffs?.hashCode() ?: 0
	}

	companion object CREATOR : Parcelable.Creator<GetSppTariffData> {
		override fun createFromParcel(parcel: Parcel): GetSppTariffData {
			val list = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val items = ArrayList<SppTariffsItem?>(size)
				repeat(size) {
					items.add(if (parcel.readInt() == 0) null else SppTariffsItem.CREATOR.createFromParcel(parcel))
				}
				items
			}
			return GetSppTariffData(list)
		}

		override fun newArray(size: Int): Array<GetSppTariffData?> {
			return arrayOfNulls(size)
		}
	}
}
