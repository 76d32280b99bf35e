/*
 * Wraps an optional list of CoursesItem and moves it through a Parcel. It writes a 1/0 flag for
 * the list, then its size, then a 1/0 flag before each element, which CoursesItem writes itself.
 * An empty list writes 1, 0 and reads back empty rather than null, and CREATOR must read this
 * exact sequence.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable

data class Data(

	val courses: List<CoursesItem?>? = null

): Parcelable{
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
		courses?.let { list ->
			writeInt(1)
			writeInt(list.size)
			list.forEach {
				if (it != null) {
					writeInt(1)
					it.writeToParcel(dest, flags)
				} else {
					writeInt(0)
				}
			}
		} ?: writeInt(0)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				Data(
					courses = if (readInt() == 0) null else
						(0 until readInt())
							.map { if (readInt() == 0) null else CoursesItem.CREATOR.createFromParcel(parcel) }
							.toMutableList()
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<Data>(size)
		}
	}
}
