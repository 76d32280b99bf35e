/*
 * Pairs a tariff item with a city and parcels them by letting each write its own fields in turn,
 * tariff first and city second.
 */
package pl.bralenor.mka.imka.entity.spp

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.spp.SppTariffsItem

data class SppTariffAndCity(
    val sppTariffsItem: SppTariffsItem,
    val city: City
) :Parcelable{
    /**
     * Reading must mirror writeToParcel: the tariff item's fields come first, so reading the city
     * first would misalign every value.
     */
    constructor(parcel: Parcel) : this(
        SppTariffsItem.CREATOR.createFromParcel(parcel),
        City.CREATOR.createFromParcel(parcel)
    )
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sppTariffsItem.writeToParcel(parcel, flags)
        city.writeToParcel(parcel, flags)
    }
    companion object CREATOR : Parcelable.Creator<SppTariffAndCity> {
        override fun createFromParcel(parcel: Parcel): SppTariffAndCity {
            return SppTariffAndCity(parcel)
        }

        override fun newArray(size: Int): Array<SppTariffAndCity?> {
            return arrayOfNulls(size)
        }
    }
}
