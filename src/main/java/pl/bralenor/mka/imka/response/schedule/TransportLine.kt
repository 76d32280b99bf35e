/*
 * Describes a transport line and its list of routes, which Gson parses and Android sends between
 * components as a Parcelable. The parcel holds the id flag and value, the name, the route list,
 * type and iconType. createFromParcel reads them in exactly that order and passes each non-null
 * route to TransportRoute.CREATOR. That creator must read exactly what
 * TransportRoute.writeToParcel wrote, or every later field shifts.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class TransportLine(

	@field:b_2("id")
	val id: Long? = null,

	@field:b_2("name")
	val name: String? = null,

	@field:b_2("routes")
	val routes: List<TransportRoute?>? = null,

	@field:b_2("type")
	val type: String? = null,

	@field:b_2("iconType")
	val iconType: String? = null
)  : Parcelable {

	override fun writeToParcel(out: Parcel, animation: Int) {
		// presence flag before the id
		if (this.id == null) {
			// Parcel.writeLong cannot take null, so a missing id is written as the single flag 0.
			// An id of 42 writes 1, then 42.
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(this.id)
		}
		out.writeString(this.name)
		// presence flag, then size, then a presence flag before each element
		this.routes.let { subjects ->
			if (subjects == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(subjects.size)
				subjects.forEach { route ->
					if (route == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						route.writeToParcel(out, animation)
					}
				}
			}
		}
		out.writeString(this.type)
		out.writeString(this.iconType)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<TransportLine> {
		override fun createFromParcel(parcel: Parcel): TransportLine {
			return TransportLine(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readInt().let { present ->
					if (present != 0) {
						val size = parcel.readInt()
						ArrayList<TransportRoute?>(size).apply {
							repeat(size) {
								// A flag of 0 puts null back at that position, so the list keeps
								// its original size and order.
								if (parcel.readInt() == 0) {
									add(null)

								} else {
									add(TransportRoute.CREATOR.createFromParcel(parcel))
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

		override fun newArray(size: Int): Array<TransportLine?> {
			return arrayOfNulls(size)
		}
	}

}
