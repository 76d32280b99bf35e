/*
 * Describes one tariff, with color, city, operator, currency and an optional list of sections, as
 * a Gson-mapped Parcelable. Its parcel form concatenates the fields in declaration order. Nullable
 * numbers and the section list are each preceded by a presence flag. SppTariffSection and its
 * items are nested inside the same stream.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class SppTariffsItem(
    @b_2("color")
    val color: String? = null,

    @b_2("description")
    val description: String? = null,

    @b_2("cityId")
    val cityId: Long? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("id")
    val id: Long,

    @b_2("operatorId")
    val operatorId: Int? = null,

    @b_2("currency")
    val currency: String? = null,

    @b_2("sections")
    val sections: List<SppTariffSection?>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SppTariffsItem> {
        override fun createFromParcel(parcel: Parcel): SppTariffsItem {
            // The arguments are read in source order, which Kotlin evaluates left to right, so
            // their order here must equal the write order in writeToParcel.
            return SppTariffsItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<SppTariffSection?>(size).apply {
                        repeat(size) {
                            add(if (parcel.readInt() == 0) null else SppTariffSection.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SppTariffsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(description)
        // cityId is written as 0 when null, else 1 then the Long; for example 42 becomes 1, 42,
        // while id next needs no flag since it is non-null.
        val tp_cityId = cityId
        if (tp_cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tp_cityId)
        }
        parcel.writeString(name)
        parcel.writeLong(id)
        // operatorId uses the same flag scheme but is stored as an Int, so the reader must use
        // readInt, not readLong, for its value.
        val tp_operatorId = operatorId
        if (tp_operatorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tp_operatorId)
        }
        parcel.writeString(currency)
        val tp_sppTariffSectionList = sections
        if (tp_sppTariffSectionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tp_sppTariffSectionList.size)
            for (elem in tp_sppTariffSectionList) {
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
