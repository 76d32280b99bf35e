package pl.bralenor.mka.imka.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The error body the card payment's address answers with a failing HTTP status (ApiCallback
 * mode 11 reads it): the payment service's own error code, carried on into the ErrorMsg.
 */
data class MyErrorMessage(
    @b_2("code")
    val code: Int? = null
)
