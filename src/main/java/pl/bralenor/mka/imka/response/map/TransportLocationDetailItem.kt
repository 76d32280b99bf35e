package pl.bralenor.mka.imka.response.map

import com.google.gson.annotations.SerializedName

/** One fact about a vehicle, shown as "key: value" in its details list. */
data class TransportLocationDetailItem(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
)
