/*
 * City record sent as a Parcelable: the id, name and optional description are written in a fixed
 * order and read back in that order. The readString()!! call relies on cityName being non-null
 * when it was written.
 */
package pl.bralenor.mka.imka.entity.spp

import android.os.Parcel
import android.os.Parcelable

data class City(val id: Long, val cityName: String, val description: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(cityName)
        writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City = with(parcel) {
            City(
                    readLong(),
                    readString()!!,
                    readString())
        }

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }
}
