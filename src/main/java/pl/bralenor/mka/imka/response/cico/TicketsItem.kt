/*
 * Holds one ticket's normal flag, price, discount, currency and discount rights, and moves them
 * through an Android Parcel. The nullable Boolean, Long and list are each preceded by a 0/1
 * presence flag, and createFromParcel reads everything back in the order it was written.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.discount.Discount

data class TicketsItem(

	val normalTicket: Boolean? = null,

	val price: String? = null,

	val discount: Long? = null,

	val currency: String? = null,

	val discountRights: List<Discount>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (normalTicket == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The Boolean takes two ints: false writes 1 then 0, and null writes only 0.
			out.writeInt(if (normalTicket) 1 else 0)
		}
        out.writeString(price)
        if (discount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(discount)
		}
        out.writeString(currency)
        if (discountRights == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(discountRights.size)
			// Discount entries get no per-element flag because the list type holds no nulls; the
			// reader calls Discount.CREATOR once for each counted entry.
			for (element in discountRights) {
				element.writeToParcel(out, flags)
			}
		}
    }

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<TicketsItem> {
		override fun createFromParcel(parcel: Parcel): TicketsItem = TicketsItem(
			if (parcel.readInt() == 0)
				null
			else
				parcel.readInt() != 0
				,
				parcel.readString(),
			if (parcel.readInt() == 0)
				null
			else
				parcel.readLong()
				,
				parcel.readString(),
			if (parcel.readInt() == 0)
				null
			else {
				val builder = ArrayList<Discount>()
				repeat(parcel.readInt()){
					builder.add(Discount.CREATOR.createFromParcel(parcel))
				}
				builder
			}
		)
		override fun newArray(size: Int): Array<TicketsItem?> = Array(size) { null }
	}
}
