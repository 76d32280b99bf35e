/*
 * Pairs an operator message with a date string, both optional and null by default.
 */
package pl.bralenor.mka.imka.entity.notification

import pl.bralenor.mka.imka.response.notification.OperatorMessage

data class MessageFromOperatorAndDate(
    val date: String? = null,
    val operatorMessage: OperatorMessage? = null
)
