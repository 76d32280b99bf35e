/*
 * Holds a planner response with a location list and a stop list, which Gson fills from the JSON
 * keys "locations" and "stops", and which can be passed between Android components through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must stay mirror images of each other. Each
 * list is written as a presence flag, then its size, then for each element a presence flag
 * followed by that element's own parcel data, and it is read back in the same order. Changing one
 * side without the other shifts every later read.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Locations(
    @SerializedName("locations")
    var locations: List<LocationsItem?>? = null,
    @SerializedName("stops")
    val stops: List<StopsItem?>? = null
) : Parcelable {
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes a single 0 and nothing more; for example, locations = [A, null]
        // writes 1, 2, 1, A's fields, 0.
        locations?.let {
            out.writeInt(1)
            val dest = out
            dest.writeInt(it.size)
            it.forEach { item ->
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        } ?: out.writeInt(0)
        stops?.let {
            out.writeInt(1)
            val dest = out
            dest.writeInt(it.size)
            it.forEach { item ->
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        } ?: out.writeInt(0)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<Locations> {
        override fun createFromParcel(parcel: Parcel): Locations {
            return Locations(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // MutableList reads the size first and then runs the lambda once per index, so
                    // elements are consumed in the order they were written; a list written as
                    // absent comes back as null, not as an empty list.
                    MutableList(parcel.readInt()) { _ ->
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            LocationsItem.CREATOR.createFromParcel(parcel)
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { _ ->
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            StopsItem.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            )
        }
        
        override fun newArray(size: Int): Array<Locations?> {
            return arrayOfNulls(size)
        }
    }
}
