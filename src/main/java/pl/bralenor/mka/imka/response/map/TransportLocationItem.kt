package pl.bralenor.mka.imka.response.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum

/**
 * One vehicle or cluster shown on the live map. A cluster carries only its position and count;
 * a vehicle its line, heading, type and id (which the details request sends back) and the time of
 * its last position report.
 */
@Parcelize
data class TransportLocationItem(
    val iconType: TransportLocationIconTypeEnum? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val lineName: String? = null,
    val bearing: Double? = null,
    val count: Int? = null,
    val type: String? = null,
    val vehicleId: String? = null,
    val lastUpdate: String? = null
) : Parcelable
