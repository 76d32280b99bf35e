package pl.bralenor.mka.imka.response.ticket

import pl.bralenor.mka.imka.entity.IMKATicket
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

/**
 * data class holding the response with an owned ticket
 */
data class TicketsOwnedResponse (@b_2("result")
                                 val result: Result? = null,
                                 @b_2("data")
                                 val data: IMKATicket? = null,

                                 var code: Int? = null
)
