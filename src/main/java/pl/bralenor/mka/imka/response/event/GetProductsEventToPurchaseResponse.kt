package pl.bralenor.mka.imka.response.event

import com.google.gson.annotations.SerializedName

import pl.bralenor.mka.imka.entity.event.TicketEventList
import pl.bralenor.mka.imka.response.Result

/**
 * Reply of GetProductsEventToPurchase, as ApiCallback reads it: the result and the event's ticket
 * kinds on sale.
 */
data class GetProductsEventToPurchaseResponse(

        @SerializedName("result")
        val result: Result?,

        @SerializedName("data")
        val data: TicketEventList?
)
