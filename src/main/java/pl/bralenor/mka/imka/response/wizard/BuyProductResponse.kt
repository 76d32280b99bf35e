package pl.bralenor.mka.imka.response.wizard

import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

/**
 * data class holding the response with the bought product.
 */
data class BuyProductResponse(
    @b_2("result")
    val result: Result,

    @b_2("data")
    val data: BuyProduct?
)
