/*
 * Bundles a payment type with a non-null payment method as one parcelable value.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTypePaymentMethod(
        val paymentType: PaymentType,
        val paymentMethod: PaymentMethod
) : Parcelable
