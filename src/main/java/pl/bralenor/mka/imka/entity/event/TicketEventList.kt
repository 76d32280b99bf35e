/*
 * Gson maps the JSON "products" array into ticketEventList.
 */
package pl.bralenor.mka.imka.entity.event

import com.google.gson.annotations.SerializedName as b_2

data class TicketEventList(
    @field:b_2("products")
    val ticketEventList: List<TicketEvent>?
)
