package pl.bralenor.mka.imka.entity

/**
 * The data part of the GetListPaymentCards reply: the user's saved payment cards.
 */
data class PaymentCardsList(
    val paymentCards: List<PaymentCard>
)
