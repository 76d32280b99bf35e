/*
 * Holds a named tariff section with an optional list of key/value items and parcels it, nesting
 * each item's own parcel form inside the same stream.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class SppTariffSection(
    @b_2("name")
    val name: String? = null,

    @b_2("description")
    val description: String? = null,

    @b_2("items")
    val items: List<SppTariffSectionItem?>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SppTariffSection> {
        override fun createFromParcel(parcel: Parcel): SppTariffSection {
            return SppTariffSection(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<SppTariffSectionItem?>(size).apply {
                        repeat(size) {
                            // Each element's presence flag is read before the item, matching the
                            // writer; skipping it would shift every later read.
                            add(if (parcel.readInt() == 0) null else SppTariffSectionItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SppTariffSection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        // A null list is a single 0; otherwise 1, the size, then per element a 0 for null or a 1
        // followed by the item's fields, so [A, null] becomes 1, 2, 1, A.key, A.value, 0.
        val tp_sppTariffSectionItemList = items
        if (tp_sppTariffSectionItemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tp_sppTariffSectionItemList.size)
            for (elem in tp_sppTariffSectionItemList) {
                if (elem == null) {
                    parcel.writeInt(0)
                    continue
                } else {
                    parcel.writeInt(1)
                }
                elem.writeToParcel(parcel, flags)
            }
        }
    }
}
