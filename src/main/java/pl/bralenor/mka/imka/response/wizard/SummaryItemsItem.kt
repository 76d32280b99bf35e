/*
 * One summary line that Gson parses and Android passes between components as a Parcelable;
 * writeToParcel and createFromParcel must handle price, description and label in the same order.
 */
package pl.bralenor.mka.imka.response.wizard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class SummaryItemsItem(
    @b_2("price")
    val price: String? = null,

    @b_2("description")
    val description: String? = null,

    @b_2("label")
    val label: String? = null
) : Parcelable {

    // region: Parcelable implementation

    class Creator : Parcelable.Creator<SummaryItemsItem> {
        override fun createFromParcel(parcel: Parcel): SummaryItemsItem {
            // Reads the three strings back in the order writeToParcel wrote them; swapping any
            // pair would mix up the fields.
            return SummaryItemsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SummaryItemsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryItemsItem> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(description)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    // endregion
}
