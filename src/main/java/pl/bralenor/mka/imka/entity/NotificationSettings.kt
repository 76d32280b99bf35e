/*
 * Holds one notification switch, on by default, with id defaulting to 1.
 */
package pl.bralenor.mka.imka.entity

import com.google.gson.annotations.SerializedName as b_2

data class NotificationSettings(
    val id: Int = 1,
    @b_2("enableNotifications") var enableNotifications: Boolean = true
)
