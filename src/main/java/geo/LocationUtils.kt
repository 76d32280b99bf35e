package geo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import pl.bralenor.mka.imka.entity.planner.PlannerLocation
import java.io.IOException

/**
 * The planner's address helpers: the street line and the city of a Geocoder Address, the place
 * built from them, and the address found at a point.
 */
object LocationUtils {

    /** The street with its number (the first address line when the street is unknown). */
    @JvmStatic
    fun getAddressName(address: Address): String {
        val street = address.thoroughfare ?: return address.getAddressLine(0) ?: address.featureName ?: ""
        val number = address.subThoroughfare
        return if (number.isNullOrEmpty()) street else "$street $number"
    }

    /** The town of the address, or an empty text when it has none. */
    @JvmStatic
    fun getCityName(address: Address): String = address.locality ?: address.subAdminArea ?: ""

    /** The street line of the address, as the place's name. */
    @JvmStatic
    fun formatName(address: Address): String = getAddressName(address)

    /** The street line and the town, as the search field shows a picked point. */
    @JvmStatic
    fun formatAddress(address: Address): String {
        val city = getCityName(address)
        return if (city.isEmpty()) getAddressName(address) else getAddressName(address) + ", " + city
    }

    @JvmStatic
    fun toPlannerLocation(address: Address): PlannerLocation =
        PlannerLocation(getAddressName(address), getCityName(address), address.latitude, address.longitude)

    /** The first address the Geocoder finds at the point, or null when it finds none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun findAddress(latitude: Double, longitude: Double, context: Context): Address? =
        try {
            Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }

    /** From API 33: the Geocoder hands the addresses it finds at the point to the listener. */
    @JvmStatic
    fun geocodeAsync(latitude: Double, longitude: Double, context: Context, listener: Geocoder.GeocodeListener) {
        Geocoder(context).getFromLocation(latitude, longitude, 1, listener)
    }
}
