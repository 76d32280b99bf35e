/*
 * Holds the optional ticket list read from the "tickets" JSON key.
 */
package pl.bralenor.mka.imka.entity

import com.google.gson.annotations.SerializedName as b_2

data class IMKATicket(
    @b_2(value = "tickets") val tickets: List<Ticket>? = null
)
