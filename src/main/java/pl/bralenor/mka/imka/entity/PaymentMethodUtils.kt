package pl.bralenor.mka.imka.entity

/**
 * Picks, among the payment types offered for a kind of purchase, the one the stored payment method
 * names (a saved method keeps the chosen type's value); null when none is stored or it is no
 * longer offered.
 */
object PaymentMethodUtils {
    fun getCurrentPaymentType(paymentMethod: PaymentMethod?, paymentTypes: List<PaymentType>?): PaymentType? =
        paymentTypes?.firstOrNull { paymentMethod != null && it.value == paymentMethod.value }
}
