package pl.bralenor.mka.imka.entity.parking

import com.google.gson.annotations.SerializedName as b_2

/**
 * The container for list of [ParkingStats]
 * @property parkingStatsList Contains list of ParkingStats
 */
data class ParkingStatsList(
        @b_2("parkingsStats")
        val parkingStatsList: List<ParkingStats>
)
