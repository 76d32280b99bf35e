/*
 * Pairs a time amount with its unit label and a flag for showing a "more" sign.
 */
package pl.bralenor.mka.imka.entity

data class TicketTimeInfo(
        val time: Long,
        val timeUnit: String,
        val isDisplayMoreSign: Boolean = false
)
