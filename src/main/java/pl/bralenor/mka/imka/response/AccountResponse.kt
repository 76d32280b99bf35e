/*
 * Gson-mapped pair of a non-null result and data payload.
 */
package pl.bralenor.mka.imka.response

import com.google.gson.annotations.SerializedName as b_2

data class AccountResponse(
    @b_2("result")
    val result: Result,
    @b_2("data")
    val data: Data
)
