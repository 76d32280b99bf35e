/*
 * Carries a label, an optional value, an id and a CDMWizzardStepResponse. It parcels all four,
 * nested response included, as one object.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse

data class Organizator(val label:String,
                       val value:String? = null,
                       val id:String,
                       val response: CDMWizzardStepResponse):Parcelable {
    /**
     * The write order is label, value, id, then the response's own data. createFromParcel must
     * read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(id)
        response.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Organizator> {
        override fun createFromParcel(parcel: Parcel): Organizator {
            // Only value may come back null. Label and id are asserted non-null, so reading a null
            // there throws.
            return Organizator(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                CDMWizzardStepResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Organizator?> {
            return arrayOfNulls(size)
        }
    }
}
