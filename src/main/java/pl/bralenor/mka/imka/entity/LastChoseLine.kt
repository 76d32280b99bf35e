/*
 * Pairs an id and operator id with a wizard step item and parcels all three in that order, with
 * the item's own fields written inline after the operator id.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse

data class LastChoseLine(
    var id: Long,
    var operatorId: String,
    var item: CDMWizzardStepItemResponse
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        operatorId = parcel.readString()!!,
        item = CDMWizzardStepItemResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(operatorId)
        // The item's bytes follow directly, so the read side must call the item's CREATOR at this
        // same point.
        item.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastChoseLine> {
        override fun createFromParcel(parcel: Parcel): LastChoseLine {
            return LastChoseLine(parcel)
        }

        override fun newArray(size: Int): Array<LastChoseLine?> {
            return arrayOfNulls(size)
        }
    }
}
