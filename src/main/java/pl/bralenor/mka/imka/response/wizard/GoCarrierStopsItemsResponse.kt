/*
 * Gson-mapped list of carrier stops, each parsed as a wizard step item.
 */
package pl.bralenor.mka.imka.response.wizard

import com.google.gson.annotations.SerializedName as b_2

data class GoCarrierStopsItemsResponse(
    @b_2("carrierStops") val carrierStops: List<CDMWizzardStepItemResponse>?,
)
