/*
 * Unannotated, so Gson matches JSON keys to property names result and data.
 */
package pl.bralenor.mka.imka.response

import pl.bralenor.mka.imka.entity.parking.ParkingList

data class GetParkingsResponse(
    val result: Result? = null,
    val data: ParkingList? = null
)
