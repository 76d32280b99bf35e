/*
 * Holds the fields of a ticket purchase request, with b_2 annotations naming each field's JSON
 * key, and flattens them into a Parcel. writeToParcel and the private Parcel constructor must
 * agree field for field: tickets, pin, idEvent, paymentType, then sdkVersion. Nested TicketsItem,
 * Pin and BuyTicketEventPaymentType values are written by their own writeToParcel and read by
 * their own CREATOR, so their layouts must stay in step with this one.
 */
package pl.bralenor.mka.imka.request.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class BuyTicketEventRequest(

	@field:b_2("tickets")
	val tickets: List<TicketsItem?>? = null,

	@field:b_2("pin")
	val pin: Pin? = null,

	@field:b_2("idEvent")
	val idEvent: Long? = null,

	@field:b_2("paymentType")
	val paymentType: BuyTicketEventPaymentType? = null,

	@field:b_2("sdkVersion")
	val sdkVersion: String? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	private constructor(`in`: Parcel) : this(
			if (`in`.readInt() == 0) null else List(`in`.readInt()) {
				// Each element has its own flag, so null entries survive the round trip; for
				// example, [item, null] is written as 1, 2, 1, item fields, 0.
				if (`in`.readInt() == 0) null else TicketsItem.CREATOR.createFromParcel(`in`)
			},
			if (`in`.readInt() == 0) null else Pin.CREATOR.createFromParcel(`in`),
			if (`in`.readInt() == 0) null else `in`.readLong(),
			if (`in`.readInt() == 0) null else BuyTicketEventPaymentType.CREATOR.createFromParcel(`in`),
			`in`.readString()) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (tickets == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The reader passes this count to List(size), which then reads exactly that many
			// flagged elements.
			dest.writeInt(tickets.size)
			for (item in tickets) {
				if (item == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					item.writeToParcel(dest, flags)
				}
			}
		}
		if (pin == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			pin.writeToParcel(dest, flags)
		}
		if (idEvent == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(idEvent)
		}
		if (paymentType == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			paymentType.writeToParcel(dest, flags)
		}
		// sdkVersion is nullable but needs no flag, because writeString encodes null and
		// readString returns it.
		dest.writeString(sdkVersion)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BuyTicketEventRequest> = object : Parcelable.Creator<BuyTicketEventRequest> {
			override fun createFromParcel(`in`: Parcel): BuyTicketEventRequest {
				return BuyTicketEventRequest(`in`)
			}

			override fun newArray(size: Int): Array<BuyTicketEventRequest?> {
				return arrayOfNulls(size)
			}
		}
	}
}
