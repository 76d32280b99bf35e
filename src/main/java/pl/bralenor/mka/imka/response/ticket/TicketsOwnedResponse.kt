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
) {
    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, 1 for result up, takes that parameter's default.
     */
    constructor(result: Result?, data: IMKATicket?, code: Int?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else result, if (mask and 2 != 0) null else data, if (mask and 4 != 0) null else code)
}
