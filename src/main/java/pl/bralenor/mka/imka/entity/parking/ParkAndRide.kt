package pl.bralenor.mka.imka.entity.parking

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

/**
 * Parking entity contains data and parking information
 * @property capacityMax Attribute has information about how much vacancies parking has
 * @property parkingDescription Attribute has information about location (street, address etc)
 * @property capacityCurrent Attribute has information about how much vacancies parking has today
 * @property id Attribute as ID
 * @property parkingName Attribute has information about name parking
 * @property latitude Attribute latitude position
 * @property longitude Attribute longitude position
 * @property distance Add distance from current location user as Double
 */
data class ParkAndRide(
        val capacityMax: String? = null,
        val parkingDescription: String? = null,
        var capacityCurrent: String? = null,
        val id: String,
        val parkingName: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        var distance: Double = 0.0
) : Parcelable {
    /**
     * Check if latitude and longitude is not null and greater than 0
     * @return Return true if parking have position, else return false
     */
    fun checkIfParkingGetPosition(): Boolean {
        // Null coordinates count as -1, so only values strictly above 0 on both axes count as a
        // position; non-numeric text throws NumberFormatException.
        return (latitude?.toDouble() ?: -1.0) > 0 && (longitude?.toDouble() ?: -1.0) > 0
    }

    /**
     * Calculate how much free places has parking
     * @return Return null if capacityCurrent or capacityMax has null, else return free places
     */
    fun getCountFreePlaces() : Int? {
        if(capacityCurrent != null) {
            capacityMax?.let {
                // For example, capacityMax "120" and capacityCurrent "45" give 75; the result goes
                // negative when the current count exceeds the maximum.
                return it.toInt() - capacityCurrent!!.toInt()
            }
        }

        return null
    }

    /**
     * Calculate how much free places has parking
     * @return Return null if capacityMax has null, else return free places
     */
    fun getCountFreePlaces(currentParking: Int) : Int? {
        capacityMax?.let {
            // For example, capacityMax "120" with currentParking 30 gives 90.
            return it.toInt() - currentParking
        }

        return null
    }

    /**
     * Get distance parking from current location user
     * @param currentLocation The current location from user
     * @return Return distance parking from current location user
     */
    fun getDistance(currentLocation: Location): Float {
        val locationParking = Location("")
        val locationUser = Location("")

        // A null coordinate becomes 0.0, so the distance is measured to that point instead of
        // failing.
        locationParking.latitude = latitude?.toDouble() ?: 0.0
        locationParking.longitude = longitude?.toDouble() ?: 0.0

        locationUser.latitude = currentLocation.latitude
        locationUser.longitude = currentLocation.longitude

        // distanceTo returns meters; the value is also kept in distance so it travels with the
        // parcel.
        distance = locationUser.distanceTo(locationParking).toDouble()
        return distance.toFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(capacityMax)
        parcel.writeString(parkingDescription)
        parcel.writeString(capacityCurrent)
        parcel.writeString(id)
        parcel.writeString(parkingName)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeDouble(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkAndRide> {
        override fun createFromParcel(parcel: Parcel): ParkAndRide {
            // Reads must follow the exact order of writeToParcel; id was written from a non-null
            // property, so the assertion holds for parcels written by this class.
            return ParkAndRide(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ParkAndRide?> {
            return arrayOfNulls(size)
        }
    }
}
