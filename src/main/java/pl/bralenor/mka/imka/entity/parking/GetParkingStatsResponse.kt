package pl.bralenor.mka.imka.entity.parking

import pl.bralenor.mka.imka.response.Result

/**
 * The container for [ParkingStatsList]
 * @property result Attribute has information about if response was successful or was an error
 * @property data Attribute has a list of ParkingStats
 */
data class GetParkingStatsResponse(
        val result: Result? = null,
        val data: ParkingStatsList? = null
)
