/*
 * Holds a transport stop with its coordinates, id, type, icon type and list of lines, which Gson
 * fills from JSON through the serialized names and which passes between Android components as a
 * Parcelable. writeToParcel puts a 0/1 presence int before each nullable field. The nested Creator
 * reads the fields back in exactly the same order and hands each line entry to
 * TransportLineForStop's own parcel code. equals and hashCode cover all six fields, so two stops
 * with the same data compare equal.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransportStopWithLines(

	@SerializedName("latitude")
	val latitude: Double? = null,

	@SerializedName("id")
	val id: Long? = null,

	@SerializedName("longitude")
	val longitude: Double? = null,

	@SerializedName("lineList")
	val lineList: List<TransportLineForStop?>? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("iconType")
	val iconType: String? = null
) : Parcelable {
	override fun toString(): String {
		return buildString {
			append("TransportStopWithLines(")
			append("latitude=")
			append(latitude)
			append(", ")
			append("id=")
			append(id)
			append(", ")
			append("longitude=")
			append(longitude)
			append(", ")
			append("lineList=")
			append(lineList)
			append(", ")
			append("type=")
			append(type)
			append(", ")
			append("iconType=")
			append(iconType)
			append(")")
		}
	}

	/**
	 * The field order here is the parcel format, and createFromParcel reads in the same sequence,
	 * so adding or reordering a field must change both methods; for example, a lineList of [a,
	 * null] writes 1, 2, 1, a's fields, then 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (latitude == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(latitude)
		}
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(id)
		}
		if (longitude == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(longitude)
		}
		if (lineList == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(lineList.size)
			for (t in lineList) {
				if (t == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					t.writeToParcel(dest, flags)
				}
			}
		}
		// writeString accepts null itself, so these two strings need no presence flag.
		dest.writeString(type)
		dest.writeString(iconType)
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) {
			return true
		}
		if (other !is TransportStopWithLines) {
			return false
		}
		// Compared as objects so that boxed doubles use equals() rather than IEEE 754 comparison
		return (latitude as Any?) == other.latitude &&
				id == other.id &&
				(longitude as Any?) == other.longitude &&
				lineList == other.lineList &&
				type == other.type &&
				iconType == other.iconType
	}

	/**
	 * A null field adds 0, and each step multiplies by 31 before adding the next field, using the
	 * same fields that equals checks.
	 */
	override fun hashCode(): Int {
		var result = latitude?.hashCode() ?: 0
		result = 31 * result + (id?.hashCode() ?: 0)
		result = 31 * result + (longitude?.hashCode() ?: 0)
		result = 31 * result + (lineList?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (iconType?.hashCode() ?: 0)
		return result
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<TransportStopWithLines> {
		override fun createFromParcel(parcel: Parcel): TransportStopWithLines {
			return TransportStopWithLines(
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
						ArrayList<TransportLineForStop?>(size).apply {
							// Each entry has its own presence flag, so null lines keep their place
							// through the round trip.
							repeat(size) {
								add(if (parcel.readInt() == 0) null else TransportLineForStop.CREATOR.createFromParcel(parcel))
							}
						}
					},
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TransportStopWithLines?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TransportStopWithLines> = Creator()
	}
}
