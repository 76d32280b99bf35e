/*
 * Gson-mapped card payment reply holding a numeric response code and its PayWithCardResponseData
 * payload.
 */
package pl.bralenor.mka.imka.response

import com.google.gson.annotations.SerializedName

data class PayWithCardResponse(

    @field:SerializedName("responseCode")
    var responseCode: Int,

    @field:SerializedName("data")
    var data: PayWithCardResponseData

)
