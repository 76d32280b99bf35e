/*
 * Holds a card's identifier, label and type as three optional strings and moves them through a
 * Parcel. Both write and read use the order identifier, label, type. Parcel.writeString and
 * readString carry null themselves, so no presence flags are needed.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable

data class PaymentCard(
    val identifier: String? = null,
    val label: String? = null,
    val type: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(identifier)
            writeString(label)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = object : Parcelable.Creator<PaymentCard> {
            override fun createFromParcel(source: Parcel): PaymentCard {
                return PaymentCard(
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Prints all three fields in the same form as the generated data class string.
     */
    override fun toString(): String {
        return "PaymentCard(identifier=$identifier, label=$label, type=$type)"
    }
}
