/*
 * Holds five optional strings, each mapped by Gson from the JSON key of the same name; the class
 * does no parsing and is not Parcelable.
 */
package pl.bralenor.mka.imka.response.spp

import com.google.gson.annotations.SerializedName

data class SppResponse(
    @SerializedName("maxBuyDateTime")
    val maxBuyDateTime: String? = null,
    @SerializedName("beginOfDateTime")
    val beginOfDateTime: String? = null,
    @SerializedName("realCost")
    val realCost: String? = null,
    @SerializedName("endOfDateTime")
    val endOfDateTime: String? = null,
    @SerializedName("minimalCost")
    val minimalCost: String? = null
)
