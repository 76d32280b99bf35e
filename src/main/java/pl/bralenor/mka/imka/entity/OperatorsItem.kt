/*
 * Holds one operator row that can be parcelled, plus two screen-side fields, distance and
 * selected, that are neither parcelled nor serialized. writeToParcel and createFromParcel must
 * handle the same 22 values in the same order; the creator passes them positionally into the
 * constructor. getDistance measures from a given location to the operator's coordinates and caches
 * the result in distance.
 */
package pl.bralenor.mka.imka.entity

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A row of the operator table, in the column order the DAOs pass it. id and name are the
 * operator_id and operator_name columns; distance is filled in by the screens, never stored or sent.
 */
data class OperatorsItem(
    val buildNum: String? = null,
    val city: String? = null,
    val street: String? = null,
    val postalCode: String? = null,
    @b_2("operator_name")
    val name: String? = null,
    val information: String? = null,
    val logoBase64: String? = null,
    @b_2("operator_id")
    val id: String? = null,
    val loid: Long? = null,
    val shortName: String? = null,
    val nip: String? = null,
    val regon: String? = null,
    val flatNum: String? = null,
    val schedule: Boolean? = null,
    val route: Boolean? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val offerPriority: Int? = null,
    val availableInTripPlanner: Boolean? = null,
    val viewName: String? = null,
    val type: String? = null,
    val freeTravel: Boolean? = null
) : Parcelable {
    /**
     * Gson skips transient fields, so distance is never read from or written to JSON. It is also
     * absent from the parcel, so a parcelled copy comes back with null.
     */
    @Transient
    var distance: Double? = null

    /**
     * Like distance, this flag is left out of JSON and the parcel, so a copy read from a parcel
     * starts as false.
     */
    @Transient
    var selected: Boolean = false

    /**
     * The operator's distance in metres from [currentLocation], kept in distance for the organizer
     * lists to filter and sort on (as a parking's distance is); a missing coordinate counts as 0.0.
     */
    fun getDistance(currentLocation: Location): Double? {
        val locationOperator = Location("")
        // A missing latitude or longitude becomes 0.0, so the distance is measured to that
        // coordinate instead of being skipped.
        locationOperator.latitude = latitude ?: 0.0
        locationOperator.longitude = longitude ?: 0.0
        // distanceTo gives metres as a Float; the value is widened and cached, so distance
        // reflects only the most recent call.
        distance = currentLocation.distanceTo(locationOperator).toDouble()
        return distance
    }

    /**
     * Each write here has a matching read in createFromParcel, in the same position; adding,
     * removing or reordering a field requires changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buildNum)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(postalCode)
        parcel.writeString(name)
        parcel.writeString(information)
        parcel.writeString(logoBase64)
        parcel.writeString(id)
        // writeValue stores a type tag ahead of the value, so a null boxed field survives the
        // round trip and is cast back on reading.
        parcel.writeValue(loid)
        parcel.writeString(shortName)
        parcel.writeString(nip)
        parcel.writeString(regon)
        parcel.writeString(flatNum)
        parcel.writeValue(schedule)
        parcel.writeValue(route)
        parcel.writeValue(longitude)
        parcel.writeValue(latitude)
        parcel.writeValue(offerPriority)
        parcel.writeValue(availableInTripPlanner)
        parcel.writeString(viewName)
        parcel.writeString(type)
        parcel.writeValue(freeTravel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperatorsItem> {
        override fun createFromParcel(parcel: Parcel): OperatorsItem {
            // readValue needs a class loader; the values read with it here are all boxed
            // primitives.
            val loader = OperatorsItem::class.java.classLoader
            return OperatorsItem(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readValue(loader) as Long?, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?, parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?, parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?, parcel.readString(), parcel.readString(),
                parcel.readValue(loader) as Boolean?
            )
        }

        override fun newArray(size: Int): Array<OperatorsItem?> = arrayOfNulls(size)
    }
}
