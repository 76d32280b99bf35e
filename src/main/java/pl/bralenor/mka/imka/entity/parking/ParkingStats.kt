package pl.bralenor.mka.imka.entity.parking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Entity contains how much vacancies has a parking
 * @property idParking Attribute as ID from [ParkAndRide]
 * @property capacityCurrentParking Attribute has information about how much places has parking
 */
@Parcelize
data class ParkingStats(
        @b_2("id")
        val idParking: String,
        @b_2("capacityCurrent")
        var capacityCurrentParking: Int?
) : Parcelable
