/*
 * Describes a payment type string with optional Boolean flags and an optional list of
 * TPurseOperators ints, and can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order, so both must change together. Nullable values are preceded by a
 * presence marker so that null survives the round trip.
 */
package pl.bralenor.mka.imka.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentsItem(

	val singleTickets: Boolean? = null,

	@field:SerializedName("TPurseOperators")
	val tPurseOperators: List<Int?>? = null,

	val paymentType: String,

	val paidParkingZones: Boolean? = null,

	val paidParkingZonesStartStop: Boolean? = null,

	val seasonTickets: Boolean? = null,

	val packages: Boolean? = null,

	val parkAndRideTickets: Boolean? = null,

	val events: Boolean? = null,

	val integratedTickets: Boolean? = null
) : Parcelable {

	/**
	 * Each nullable Boolean takes one int when null (0) or two when set (1, then 1 or 0), so
	 * events = false writes 1, 0. The list writes 1, its size, then 0 or 1 plus the value per
	 * element, so [5, null] becomes 1, 2, 1, 5, 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (singleTickets == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (singleTickets) 1 else 0) }
		if (tPurseOperators == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(tPurseOperators.size); tPurseOperators.forEach { item -> if (item == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(item) } } }
		parcel.writeString(paymentType)
		if (paidParkingZones == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (paidParkingZones) 1 else 0) }
		if (paidParkingZonesStartStop == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (paidParkingZonesStartStop) 1 else 0) }
		if (seasonTickets == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (seasonTickets) 1 else 0) }
		if (packages == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (packages) 1 else 0) }
		if (parkAndRideTickets == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (parkAndRideTickets) 1 else 0) }
		if (events == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (events) 1 else 0) }
		if (integratedTickets == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (integratedTickets) 1 else 0) }
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<PaymentsItem> {
		/**
		 * A 0 marker yields null without consuming another int. Any other marker reads the next
		 * int. paymentType is asserted with !!, which throws if the parcel holds a null string
		 * there.
		 */
		override fun createFromParcel(parcel: Parcel) = PaymentsItem(
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else MutableList(parcel.readInt()) { parcel.readInt().let { if (it == 0) null else parcel.readInt() } } },
			parcel.readString()!!,
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
		)

		override fun newArray(size: Int) = arrayOfNulls<PaymentsItem?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentsItem> = Creator()
	}
}
