/*
 * Response holding an optional result and operators list, mapped from JSON keys result and data.
 */
package pl.bralenor.mka.imka.response

import pl.bralenor.mka.imka.entity.OperatorsList
import com.google.gson.annotations.SerializedName as b_2

data class GetOperatorsResponse(
    @b_2("result")
    val result: Result? = null,
    @b_2("data")
    val data: OperatorsList? = null
)
