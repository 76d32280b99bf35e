/*
 * Models a tariff section entry, a string key with a list of values, and stores it in an Android
 * Parcel as the key, then the count, then each value in turn.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcelable

data class CICOTariffSectionItem(
    val key: String,
    val values: List<CICOTariffSectionItemValue>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(values.size)
        values.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CICOTariffSectionItem> {
            // The count written before the values drives repeat, so reading stops after exactly
            // that many items. readString()!! throws if the parcel holds a null string at that
            // position.
            override fun createFromParcel(source: android.os.Parcel): CICOTariffSectionItem = CICOTariffSectionItem(
                source.readString()!!,
                kotlin.collections.ArrayList<CICOTariffSectionItemValue>().apply { repeat(source.readInt()) { add(CICOTariffSectionItemValue.CREATOR.createFromParcel(source)) } }
            )

            override fun newArray(size: Int): Array<CICOTariffSectionItem?> = arrayOfNulls(size)
        }
    }
}
