package pl.bralenor.mka.imka.response.map

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One fact about a vehicle, shown as "key: value" in its details list. */
@Parcelize
data class TransportLocationDetailItem(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable
