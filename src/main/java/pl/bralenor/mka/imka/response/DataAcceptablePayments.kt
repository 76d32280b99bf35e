/*
 * Wraps a nullable list of payment items, in which each item may also be null, and makes it
 * Parcelable. writeToParcel and CREATOR use the same layout: a presence flag for the list, then
 * its size, then for each element a flag of 0, or 1 followed by that item's own parcel form.
 */
package pl.bralenor.mka.imka.response

import android.os.Parcel
import android.os.Parcelable

data class DataAcceptablePayments(
    val payments: List<PaymentsItem?>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataAcceptablePayments> {
            override fun createFromParcel(parcel: Parcel): DataAcceptablePayments {
                return DataAcceptablePayments(
                    if (parcel.readInt() == 0) null else ArrayList<PaymentsItem?>().apply {
                        // The size is read once before the loop, so each pass reads exactly one
                        // flag, plus an item body when the flag is 1. Example: the list [item,
                        // null] is written as 1, 2, 1, item bytes, 0.
                        repeat(parcel.readInt()) {
                            add(if (parcel.readInt() == 0) null else PaymentsItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<DataAcceptablePayments?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        payments.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataAcceptablePayments

        if (payments != other.payments) return false

        return true
    }

    override fun hashCode(): Int {
        // This delegates to the list's own hash, so lists that compare equal give equal hashes, as
        // equals requires.
        return payments?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DataAcceptablePayments(payments=$payments)"
    }

}
