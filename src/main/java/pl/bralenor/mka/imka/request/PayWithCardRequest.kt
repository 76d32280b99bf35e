/*
 * Holds card payment details tied to a transaction token, with JSON keys set by annotations.
 */
package pl.bralenor.mka.imka.request

import com.google.gson.annotations.SerializedName as b_2

data class PayWithCardRequest(

        @b_2("transactionToken")
        var transactionToken: String,

        @b_2("cardNumber")
        var cardNumber: String,

        @b_2("cardDate")
        var cardDate: String,

        @b_2("cvv")
        var cvv: String,

        @b_2("clientName")
        var clientName: String
)
