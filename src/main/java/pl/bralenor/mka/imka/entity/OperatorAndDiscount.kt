/*
 * Wraps a single OperatorsItem so it can be passed as a Parcelable, and hands all parcel work to
 * that item.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class OperatorAndDiscount(
        var operatorsItem: OperatorsItem
):Parcelable {
    /**
     * Nothing of its own is written, so the parcel layout is exactly the item's. That lets
     * createFromParcel pass the parcel straight to OperatorsItem.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        operatorsItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorAndDiscount> {
        override fun createFromParcel(parcel: Parcel): OperatorAndDiscount {
            return OperatorAndDiscount(
                    OperatorsItem.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OperatorAndDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
