/*
 * Gson-mapped purchase attempt status, with an optional transaction token.
 */
package pl.bralenor.mka.imka.response.wizard

import com.google.gson.annotations.SerializedName as b_2

data class DataGetPurchaseAttemptStatus(
    @b_2("status") val status: String,
    @b_2("transactionToken") val transactionToken: String? = null
)
