/*
 * Holds one tariff value string with two long ids, and round-trips it through an Android Parcel as
 * a string followed by two longs.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcelable

data class CICOTariffSectionItemValue(
    val value: String,
    val operatorId: Long,
    val discountRightId: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeLong(operatorId)
        dest.writeLong(discountRightId)
    }

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CICOTariffSectionItemValue> {
            // Reads fields in the same order writeToParcel writes them. Swapping operatorId and
            // discountRightId on only one side would silently exchange the two ids.
            override fun createFromParcel(source: android.os.Parcel): CICOTariffSectionItemValue = CICOTariffSectionItemValue(
                source.readString()!!,
                source.readLong(),
                source.readLong()
            )

            override fun newArray(size: Int): Array<CICOTariffSectionItemValue?> = arrayOfNulls(size)
        }
    }
}
