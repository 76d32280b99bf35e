/*
 * Pairs a payment type with a card that may be null, as one parcelable value.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTypeAndCard(
    val paymentType: PaymentType,
    val paymentCard: PaymentCard?
) : Parcelable
