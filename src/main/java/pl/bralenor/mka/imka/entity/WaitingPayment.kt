package pl.bralenor.mka.imka.entity

import pl.bralenor.mka.imka.enum_.WaitingPaymentType

/**
 * Every field has a default, so WaitingPayment() works with no arguments.
 */
data class WaitingPayment(
    var date: String = "22.01.2021",
    var cost: Float = 12.8f,
    var type: WaitingPaymentType = WaitingPaymentType.PARKING,
    var description1: String = "",
    var description2: String = "",
    var showDate: Boolean = false
)
