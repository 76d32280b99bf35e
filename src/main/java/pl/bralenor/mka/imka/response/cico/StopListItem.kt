/*
 * Holds one stop with its position, departure time, name and optional id, and moves it through an
 * Android Parcel in a fixed field order.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable

data class StopListItem(

	var position: Int = 1,

	val departureTime: String? = null,

	val name: String? = null,

	val id: Long? = null

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeString(departureTime)
        out.writeString(name)
        // The id is guarded by a flag: 42 writes 1 then the long 42, and null writes only 0.
        if (id == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(id)
		}
    }

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<StopListItem> {
		override fun createFromParcel(parcel: Parcel): StopListItem = StopListItem(
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
			if (parcel.readInt() == 0)
				null
			else
				parcel.readLong()
		)
		override fun newArray(size: Int): Array<StopListItem?> = Array(size) { null }
	}
}
