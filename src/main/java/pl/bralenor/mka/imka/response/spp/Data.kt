/*
 * Carries an optional list of SppSubareasItem entries, which Gson fills from the key sppSubareas,
 * and moves it through an Android Parcel. writeToParcel and Creator.createFromParcel must stay in
 * step, because each int flag written is read back in the same order. For example, a list [a,
 * null] goes out as 1, 2, 1, a's data, 0.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Data(

	@field:b_2("sppSubareas")
	val sppSubareas: List<SppSubareasItem?>? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, i: Int) {
		// A list goes out as a presence flag and its size, each item as a presence flag and its contents
		val sppSubareas = this.sppSubareas
		if (sppSubareas == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sppSubareas.size)
			for (item in sppSubareas) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, i)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			var list: ArrayList<SppSubareasItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				list = ArrayList(size)
				repeat(size) {
					// A zero flag restores a null slot, so nulls keep their positions in the list.
					list.add(if (parcel.readInt() == 0) null else SppSubareasItem.CREATOR.createFromParcel(parcel))
				}
			}
			return Data(
				sppSubareas = list
			)
		}

		override fun newArray(i: Int): Array<Data?> {
			return arrayOfNulls(i)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = Creator()
	}
}
