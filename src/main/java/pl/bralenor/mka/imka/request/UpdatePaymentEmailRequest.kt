/*
 * Wraps a single payment email value as a request object.
 */
package pl.bralenor.mka.imka.request

data class UpdatePaymentEmailRequest(
        var paymentEmail: String
)
