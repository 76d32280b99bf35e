/*
 * Gson fills result and the nullable data from the response's "result" and "data" keys.
 */
package pl.bralenor.mka.imka.response.wizard

import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class GoCarrierStopsResponse(
    @b_2("result")
    val result: Result,

    @b_2("data")
    val data: GoCarrierStopsItemsResponse?
)
