/*
 * Carries the optional parkingActiveList from JSON and flattens it into a Parcel. Writing and
 * reading share one layout: a presence flag for the list, then its size, then for each element a
 * flag and, if that flag is 1, the item's own data. Both sides must change together.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SppParkedVehicles(
    @SerializedName("parkingActiveList")
    val parkingActiveList: List<ParkingActiveListItem?>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SppParkedVehicles> {
        override fun createFromParcel(parcel: Parcel): SppParkedVehicles {
            var list: ArrayList<ParkingActiveListItem?>? = null
            // A 0 flag restores a null list; an empty list is written as 1 then size 0, and it
            // comes back as an empty list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(if (parcel.readInt() == 0) null else ParkingActiveListItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return SppParkedVehicles(list)
        }

        override fun newArray(size: Int): Array<SppParkedVehicles?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = parkingActiveList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // ParkingActiveListItem.CREATOR reads this back from the same parcel position.
                item.writeToParcel(parcel, flags)
            }
        }
    }

}
