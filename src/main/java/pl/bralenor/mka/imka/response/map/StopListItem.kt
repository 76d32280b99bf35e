/*
 * Holds one stop entry that Gson fills from the JSON keys named on each field, and carries it
 * across Android Parcels. A Parcel stores no field names, so writeToParcel and the private Parcel
 * constructor must handle the twelve fields in the same order. Strings are written directly and
 * other nullable values sit behind a flag. CREATOR hands all reading to that constructor.
 */
package pl.bralenor.mka.imka.response.map

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.TransportItemTypeEnum
import com.google.gson.annotations.SerializedName

data class StopListItem(
    @SerializedName("realDepartureTime")
    val realDepartureTime: String? = null,
    @SerializedName("realArrivalTime")
    val realArrivalTime: String? = null,
    @SerializedName("departureTime")
    val departureTime: String? = null,
    @SerializedName("arrivalTime")
    val arrivalTime: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("nextStopId")
    val nextStopId: Long? = null,
    @SerializedName("routeVariant")
    val routeVariant: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("type")
    val type: TransportItemTypeEnum? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no flag because writeString records null itself. The four time strings go
        // first, in the same order the constructor reads them.
        dest.writeString(realDepartureTime)
        dest.writeString(realArrivalTime)
        dest.writeString(departureTime)
        dest.writeString(arrivalTime)
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (nextStopId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nextStopId)
        }
        if (routeVariant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(routeVariant)
        }
        dest.writeString(name)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name, so reading only works while that name still
            // matches a constant for valueOf.
            dest.writeString(type.name)
        }
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<StopListItem> {
        override fun createFromParcel(parcel: Parcel): StopListItem {
            return StopListItem(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<StopListItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are evaluated left to right, so each flag read decides whether the next value is
     * taken from the parcel. For example, a stop with only name set reads four null strings, then
     * flags 0,0,0, then the name, then flags 0,0,0,0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else TransportItemTypeEnum.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )
}
