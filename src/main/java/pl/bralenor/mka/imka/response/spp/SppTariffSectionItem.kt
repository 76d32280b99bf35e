/*
 * Holds one key/value pair of a tariff section, mapped from JSON by Gson and parcelled as two
 * strings.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class SppTariffSectionItem(
    @b_2("key")
    val key: String? = null,

    @b_2("value")
    val value: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SppTariffSectionItem> {
        override fun createFromParcel(parcel: Parcel): SppTariffSectionItem {
            return SppTariffSectionItem(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SppTariffSectionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the two strings are written, in the order createFromParcel reads them back; a null
     * value round-trips because writeString stores null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }
}
