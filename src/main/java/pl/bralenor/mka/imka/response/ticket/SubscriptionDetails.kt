/*
 * Describes a subscription: its chosen and available payment cards, bought products, renewal
 * setting, and date, status and link strings. It flattens all of this into a Parcel field by
 * field. writeToParcel and CREATOR must agree on the exact sequence of ints, longs and strings,
 * because a Parcel stores no field names, so one skipped or extra read shifts every later value.
 * Nullable fields that are not strings get an int presence flag, while strings rely on Parcel's
 * own null handling.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * Only paymentCard and renewSubscription are var, so callers can change them after construction;
 * every other field is fixed once built.
 */
data class SubscriptionDetails(
    val statuteUrl: String? = null,
    var paymentCard: PaymentCard? = null,
    val availablePaymentCards: List<PaymentCard?>? = null,
    val boughtProducts: List<BoughtProductsItem?>? = null,
    val name: String? = null,
    var renewSubscription: Boolean? = null,
    val currency: String? = null,
    val id: Long? = null,
    val stopDate: String? = null,
    val startDate: String? = null,
    val status: String? = null,
    val tariffUrl: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(statuteUrl)
            if (paymentCard == null)
                writeInt(0)
            else {
                writeInt(1)
                // paymentCard is a mutable property, so Kotlin cannot smart-cast it after the null
                // check; that is why !! appears here and again on renewSubscription.
                paymentCard!!.writeToParcel(this, flags)
            }
            // Lists: presence flag, size, then every element with its own null flag
            if (availablePaymentCards == null)
                writeInt(0)
            else {
                // For example, the list [cardA, null] is written as 1, 2, 1, cardA's three
                // strings, 0.
                writeInt(1)
                writeInt(availablePaymentCards.size)
                availablePaymentCards.forEach {
                    if (it == null)
                        writeInt(0)
                    else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
            if (boughtProducts == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(boughtProducts.size)
                boughtProducts.forEach {
                    if (it == null)
                        writeInt(0)
                    else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
            writeString(name)
            if (renewSubscription == null)
                writeInt(0)
            else {
                writeInt(1)
                // The Boolean takes up to two ints: null is 0; false is 1, 0; true is 1, 1.
                writeInt(if (renewSubscription!!) 1 else 0)
            }
            writeString(currency)
            if (id == null)
                writeInt(0)
            else {
                writeInt(1)
                // A present id writes flag 1 and then the long, so id 42 gives 1, 42L; null writes
                // only 0.
                writeLong(id)
            }
            writeString(stopDate)
            writeString(startDate)
            writeString(status)
            writeString(tariffUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetails> = object : Parcelable.Creator<SubscriptionDetails> {
            override fun createFromParcel(source: Parcel): SubscriptionDetails {
                // Arguments are evaluated left to right, so each read below takes the next value
                // in the order writeToParcel produced it.
                return SubscriptionDetails(
                    source.readString(),
                    if (source.readInt() != 0) {
                        PaymentCard.CREATOR.createFromParcel(source)
                    } else {
                        null
                    },
                    if (source.readInt() != 0) {
                        // The size read here sets how many times MutableList's initializer runs,
                        // in index order; each run reads one element's flag and, if the flag is
                        // set, its contents.
                        MutableList(source.readInt()) {
                            if (source.readInt() != 0) {
                                PaymentCard.CREATOR.createFromParcel(source)
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    },
                    if (source.readInt() != 0) {
                        MutableList(source.readInt()) {
                            if (source.readInt() != 0) {
                                BoughtProductsItem.CREATOR.createFromParcel(source)
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    },
                    source.readString(),
                    if (source.readInt() != 0) {
                        // Any non-zero second int decodes to true.
                        source.readInt() != 0
                    } else {
                        null
                    },
                    source.readString(),
                    if (source.readInt() != 0) {
                        source.readLong()
                    } else {
                        null
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SubscriptionDetails?> {
                return arrayOfNulls(size)
            }

        }
    }
}
