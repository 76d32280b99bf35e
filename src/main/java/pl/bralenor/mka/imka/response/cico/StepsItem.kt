/*
 * Holds a step's level, value and optional product number, and writes them to and reads them from
 * an Android Parcel in the same fixed order.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class StepsItem(

	@b_2("level")
	val level: String? = null,

	@b_2("value")
	val value: String? = null,

	@b_2("product")
	val product: Int? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(level)
        out.writeString(value)
        // A presence flag comes before product, so 5 writes 1 then 5 while null writes only 0, and
        // the reader mirrors this.
        if (product == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(product)
		}
    }

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<StepsItem> {
		override fun createFromParcel(parcel: Parcel): StepsItem = StepsItem(
				parcel.readString(),
				parcel.readString(),
			if (parcel.readInt() == 0)
				null
			else
				parcel.readInt()
		)
		override fun newArray(size: Int): Array<StepsItem?> = Array(size) { null }
	}
}
