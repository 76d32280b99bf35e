/*
 * Wraps one date string as a Parcelable: writeToParcel writes just that string and CREATOR reads
 * it back.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable

data class SppGlobalExclusionsItem(
    val date: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SppGlobalExclusionsItem> {
        override fun createFromParcel(parcel: Parcel): SppGlobalExclusionsItem {
            // The !! throws if the parcel holds a null string at this position.
            return SppGlobalExclusionsItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SppGlobalExclusionsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
    }

}
