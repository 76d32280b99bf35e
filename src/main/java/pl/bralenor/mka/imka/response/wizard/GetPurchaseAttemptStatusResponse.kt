/*
 * Gson-mapped envelope pairing a call result with optional purchase attempt status data.
 */
package pl.bralenor.mka.imka.response.wizard

import pl.bralenor.mka.imka.response.Result

import com.google.gson.annotations.SerializedName as b_2

data class GetPurchaseAttemptStatusResponse(
    @b_2("result") val result: Result,
    @b_2("data") val data: DataGetPurchaseAttemptStatus?,
)
