/*
 * Wraps a single non-null string as a Parcelable so it can be nested inside a ticket purchase
 * request, and its parcel form is just that one string.
 */
package pl.bralenor.mka.imka.request.event

import android.os.Parcel
import android.os.Parcelable

data class BuyTicketEventPaymentType(

	var value: String
) : Parcelable {
	/**
	 * Reads back the one string that writeToParcel wrote, so both sides must stay limited to that
	 * single value.
	 */
	private constructor(`in`: Parcel) : this(`in`.readString()!!) {}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(value)
	}

	override fun describeContents(): Int {
		// Zero means the parcel carries no file descriptors.
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BuyTicketEventPaymentType> = object : Parcelable.Creator<BuyTicketEventPaymentType> {
			override fun createFromParcel(`in`: Parcel): BuyTicketEventPaymentType {
				return BuyTicketEventPaymentType(`in`)
			}

			override fun newArray(size: Int): Array<BuyTicketEventPaymentType?> {
				return arrayOfNulls(size)
			}
		}
	}
}
