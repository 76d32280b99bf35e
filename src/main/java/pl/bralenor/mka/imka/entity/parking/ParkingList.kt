package pl.bralenor.mka.imka.entity.parking

import com.google.gson.annotations.SerializedName as b_2

/**
 * The container for list of [ParkAndRide]
 * @property parkAndRideList Contains list of ParkAndRide
 */
data class ParkingList(
        @b_2("parkings")
        val parkAndRideList: List<ParkAndRide>
)
