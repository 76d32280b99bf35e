package pl.bralenor.mka.imka.entity.parking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Entity is container for [ParkAndRide] and [ParkingStats] which belong to parking
 * @property parkAndRide Attribute contains data and parking information
 * @property parkingStats Attribute contains vacancies for a selected parking
 */
@Parcelize
data class ParkingAndParkingStats(
        val parkAndRide: ParkAndRide,
        val parkingStats: ParkingStats?
) : Parcelable
