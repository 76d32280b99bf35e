package pl.bralenor.mka.imka.response.map

import com.google.gson.annotations.SerializedName
import pl.bralenor.mka.imka.response.Result

/** The reply to getTransportLocationDetails: the result and, when it is 0, the vehicle's details. */
data class GetTransportLocationDetailsResponse(
    @SerializedName("result")
    val result: Result? = null,
    @SerializedName("data")
    val data: TransportLocationDetails? = null
)
