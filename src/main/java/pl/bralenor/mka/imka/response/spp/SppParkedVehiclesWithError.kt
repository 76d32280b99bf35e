/*
 * Holds the parked vehicle list from JSON together with a mutable error message; it is not
 * Parcelable.
 */
package pl.bralenor.mka.imka.response.spp

import pl.bralenor.mka.imka.entity.ErrorMsg
import com.google.gson.annotations.SerializedName

data class SppParkedVehiclesWithError(
    @SerializedName("parkingActiveList")
    val parkingActiveList: List<ParkingActiveListItem>? = null,
    var errorMsg: ErrorMsg? = null
)
