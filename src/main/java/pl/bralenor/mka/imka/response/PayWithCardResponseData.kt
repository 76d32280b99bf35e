/*
 * Gson-mapped card payment payload holding an order id and a redirect URL string.
 */
package pl.bralenor.mka.imka.response

import com.google.gson.annotations.SerializedName

data class PayWithCardResponseData(

    @field:SerializedName("orderId")
    var orderId: Int,

    @field:SerializedName("redirectUrl")
    var redirectUrl: String
)
