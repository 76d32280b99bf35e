/*
 * Pairs an OperatorsItem with an optional Discount and parcels both: first the item, then a
 * presence flag, then the discount when there is one.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.discount.Discount

data class OperatorAndDiscounts(
        var operatorsItem: OperatorsItem,
        var discount: Discount?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        operatorsItem.writeToParcel(parcel, flags)
        // A flag of 0 marks a missing discount and 1 marks one that follows, because a null
        // discount has no writeToParcel to call.
        if (discount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            discount!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorAndDiscounts> {
        override fun createFromParcel(parcel: Parcel): OperatorAndDiscounts {
            // Reads in the order written: the item, then the flag, then the discount only when the
            // flag is not 0.
            return OperatorAndDiscounts(
                    OperatorsItem.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OperatorAndDiscounts?> {
            return arrayOfNulls(size)
        }
    }
}
