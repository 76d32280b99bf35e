/*
 * Holds one course with its stop list, tickets, tariff id, id, route and line names, converts it
 * to a Course entity and moves it through a Parcel. Each nullable value is written after an int
 * flag, 1 for present and 0 for null. Lists also add their size and one flag per element, so the
 * reader must take the fields in exactly the order they were written.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.Course

data class CoursesItem(

	val stopList: List<StopListItem?>? = null,

	val tickets: List<TicketsItem?>? = null,

	var tariffId: Long? = null,

	var id: Long,

	var routeName: String? = null,

	var lineName: String? = null
): Parcelable{
	/**
	 * Only tariffId, id, routeName and lineName are passed on; stopList and tickets are dropped.
	 */
	fun parseToCourse(): Course {
		return Course(
			tariffId, id, routeName, lineName
		)
	}

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// Example: a stopList of [a, null] writes 1, 2, 1, then a's own fields, then 0, while a
		// null list writes just 0.
		stopList?.let { list ->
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
		tickets?.let { list ->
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
		tariffId?.let {
			writeInt(1)
			writeLong(it)
		} ?: writeInt(0)
		// id cannot be null, so it has no flag; the two strings rely on writeString recording null
		// itself.
		writeLong(id)
		writeString(routeName)
		writeString(lineName)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<CoursesItem> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// Named arguments run in the order they appear, which must match writeToParcel:
				// stops, tickets, tariffId, id, then the two names.
				CoursesItem(
					stopList = if (readInt() == 0) null else
						(0 until readInt())
							.map {
								if (readInt() == 0) null else
									StopListItem.CREATOR.createFromParcel(parcel)
							}.toMutableList(),
					tickets = if (readInt() == 0) null else
						(0 until readInt())
							.map {
								if (readInt() == 0) null else
									TicketsItem.CREATOR.createFromParcel(parcel)
							}.toMutableList(),
					tariffId = if (readInt() == 0) null else readLong(),
					id = readLong(),
					routeName = readString(),
					lineName = readString()
				)
			}

			override fun newArray(size: Int): Array<CoursesItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
