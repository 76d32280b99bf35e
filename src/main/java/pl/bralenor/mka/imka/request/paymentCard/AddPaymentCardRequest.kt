package pl.bralenor.mka.imka.request.paymentCard

/**
 * @param cardName - Name of the payment card
 */
data class AddPaymentCardRequest(
    var cardName: String = ""
)
