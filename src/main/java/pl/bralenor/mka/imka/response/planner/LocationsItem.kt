/*
 * Represents one planner location from the JSON response, converts it into a PlannerLocation, and
 * parcels itself field by field. writeToParcel writes the fields in constructor order, with
 * strings written directly and each nullable number placed behind a 1/0 presence int.
 * createFromParcel reads them back by position in exactly that order, so adding or moving a field
 * means changing both methods together.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable

import pl.bralenor.mka.imka.entity.planner.PlannerLocation

import com.google.gson.annotations.SerializedName

data class LocationsItem(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("iconType")
    val iconType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("lat")
    val lat: Double? = null
) : Parcelable {
    
    /**
     * Maping response data do model PlannerLocation
     */
    fun parseLocationsItemToPlannerLocation(): PlannerLocation {
        // label must be non-null or this throws a NullPointerException; a missing description
        // becomes an empty city and missing coordinates become 0.0, so a location with lat = null
        // maps to latitude 0.0.
        return PlannerLocation(
            address = label!!,
            city = if (description != null) description else "",
            latitude = if (lat != null) lat else 0.0,
            longitude = if (lon != null) lon else 0.0,
            iconType = iconType,
            name = name,
            id = id,
            type = type,
            info = info,
        )
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings are written without a flag because Parcel.writeString records null itself; only
        // the Double and Long fields need the explicit 0/1 marker.
        out.writeString(description)
        if (lon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lon)
        }
        out.writeString(label)
        out.writeString(iconType)
        out.writeString(name)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        out.writeString(type)
        out.writeString(info)
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<LocationsItem> {
        override fun createFromParcel(parcel: Parcel): LocationsItem {
            return LocationsItem(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
            )
        }
        
        override fun newArray(size: Int): Array<LocationsItem?> {
            return arrayOfNulls(size)
        }
    }
}
