/*
 * Carries one named group of stops from a schedule response, which Gson fills from JSON keys and
 * Android passes between components as a Parcelable. writeToParcel writes the name, the section
 * list, the stop list, type and iconType in that order, and hands each non-null element to that
 * element's own writeToParcel. CREATOR.createFromParcel reads the fields back in the same order,
 * so any change to one side must be matched on the other.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class TransportGroupStop(

	@field:b_2("name")
	val name: String? = null,

	@field:b_2("sectionList")
	val sectionList: List<TransportSection?>? = null,

	@field:b_2("stopList")
	val stopList: List<TransportStopWithLines?>? = null,

	@field:b_2("type")
	val type: String? = null,

	@field:b_2("iconType")
	val iconType: String? = null
) : Parcelable {

	override fun writeToParcel(out: Parcel, animation: Int) {
		out.writeString(this.name)
		// presence flag, then size, then a presence flag before each element
		this.sectionList.let { subjects ->
			if (subjects == null) {
				// A null list writes only 0, while an empty list writes 1 then 0, so the reader
				// gets back null and empty as different values. Example: [s, null] writes 1, 2, 1,
				// then s's fields, then 0.
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(subjects.size)
				subjects.forEach { section ->
					if (section == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						section.writeToParcel(out, animation)
					}
				}
			}
		}
		this.stopList.let { subjects ->
			if (subjects == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(subjects.size)
				subjects.forEach { stop ->
					if (stop == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						stop.writeToParcel(out, animation)
					}
				}
			}
		}
		out.writeString(this.type)
		out.writeString(this.iconType)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<TransportGroupStop> {
		override fun createFromParcel(parcel: Parcel): TransportGroupStop {
			return TransportGroupStop(
				parcel.readString(),
				parcel.readInt().let { present ->
					if (present != 0) {
						// This count follows the presence flag. It sets the ArrayList capacity and
						// how many element flags repeat reads.
						val size = parcel.readInt()
						ArrayList<TransportSection?>(size).apply {
							repeat(size) {
								if (parcel.readInt() == 0) {
									add(null)

								} else {
									add(TransportSection.CREATOR.createFromParcel(parcel))
								}
							}

						}
					} else {
						null
					}
				},
				parcel.readInt().let { present ->
					if (present != 0) {
						val size = parcel.readInt()
						ArrayList<TransportStopWithLines?>(size).apply {
							repeat(size) {
								if (parcel.readInt() == 0) {
									add(null)

								} else {
									add(TransportStopWithLines.CREATOR.createFromParcel(parcel))
								}
							}

						}
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readString()
			)
		}
		override fun newArray(size: Int): Array<TransportGroupStop?> {
			return arrayOfNulls(size)
		}
	}

}
