package pl.bralenor.mka.imka.response.map

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum

/**
 * One vehicle as getTransportLocationDetails answers it: where it is and where it heads, the
 * course it runs (its stops in order), the stop it goes to next, and facts shown as label/value
 * pairs.
 */
@Parcelize
data class TransportLocationDetails(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("iconType")
    val iconType: TransportLocationIconTypeEnum? = null,
    @SerializedName("bearing")
    val bearing: Double? = null,
    @SerializedName("lineName")
    val lineName: String? = null,
    @SerializedName("stopId")
    val stopId: Long? = null,
    @SerializedName("course")
    val course: Course? = null,
    @SerializedName("details")
    val details: List<TransportLocationDetailItem>? = null
) : Parcelable
