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
) {
    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, from 1 for date up, takes that parameter's default.
     */
    constructor(date: String?, cost: Float, type: WaitingPaymentType?, description1: String?, description2: String?,
                showDate: Boolean, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) "22.01.2021" else date!!, if (mask and 2 != 0) 12.8f else cost,
            if (mask and 4 != 0) WaitingPaymentType.PARKING else type!!, if (mask and 8 != 0) "" else description1!!,
            if (mask and 16 != 0) "" else description2!!, if (mask and 32 != 0) false else showDate)
}
