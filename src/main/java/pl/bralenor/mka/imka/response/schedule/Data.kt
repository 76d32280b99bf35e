/*
 * Wraps a possibly null list of possibly null transport items for Parcel transfer. writeToParcel
 * emits a presence flag, then the size and a flag per item, and the Creator reads them back in
 * exactly that sequence, handing each present item to TransportItemsItem.CREATOR.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

data class Data(
    @b_2("transportItems") val transportItems: List<TransportItemsItem?>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.transportItems == null) {
            out.writeInt(0)
        } else {
            // Presence flag and size, then each item with its own presence flag
            out.writeInt(1)
            out.writeInt(this.transportItems.size)
            for (item in this.transportItems) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            var transportItems: ArrayList<TransportItemsItem?>? = null
            // Any nonzero value counts as present here, while the per-item check below treats only
            // 0 as null; the writer only ever emits 0 or 1. For example, the list [a, null] is
            // written as 1, 2, 1, then a's fields, then 0.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                transportItems = ArrayList(size)
                repeat(size) {
                    transportItems.add(
                        if (parcel.readInt() == 0) null else TransportItemsItem.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            return Data(transportItems)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }
}
