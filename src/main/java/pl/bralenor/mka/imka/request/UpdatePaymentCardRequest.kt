/*
 * Pairs a payment card id with the name to set.
 */
package pl.bralenor.mka.imka.request

data class UpdatePaymentCardRequest(
        var paymentCardId: String,
        var paymentCardName: String
)
