/*
 * Carries four optional strings for a bought product. They are parcelled as plain strings in a
 * fixed order (price, description, label, status), and createFromParcel reads them back by
 * position.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable

data class BoughtProductsItem(
    val price: String? = null,
    val description: String? = null,
    val label: String? = null,
    val status: String? = null) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoughtProductsItem> = Creator()
    }

    class Creator : Parcelable.Creator<BoughtProductsItem> {
        /**
         * No field names travel in the Parcel, so these reads must follow the write order exactly.
         * Reordering one side silently swaps values between fields.
         */
        override fun createFromParcel(parcel: Parcel): BoughtProductsItem = BoughtProductsItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BoughtProductsItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so no presence flags are needed
        // here.
        dest.writeString(price)
        dest.writeString(description)
        dest.writeString(label)
        dest.writeString(status)
    }
}
