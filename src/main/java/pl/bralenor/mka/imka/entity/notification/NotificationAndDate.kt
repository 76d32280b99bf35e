/*
 * Pairs a special notification with a date string, both null by default.
 */
package pl.bralenor.mka.imka.entity.notification

import pl.bralenor.mka.imka.response.notification.SpecialNotification

data class NotificationAndDate(
    val date: String? = null,
    val notification: SpecialNotification? = null
)
