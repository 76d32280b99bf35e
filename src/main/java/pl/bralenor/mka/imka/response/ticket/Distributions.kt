/*
 * Holds an optional list of DistributionsItem values from the JSON key "distributions" and copies
 * it through a Parcel as a flag, a count and then each item. createFromParcel walks the same
 * layout and resolves the item creator through kotlinx.parcelize's parcelableCreator.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName as b_2

data class Distributions(
    @b_2("distributions")
    val distributions: List<DistributionsItem>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val distributions = this.distributions
        if(distributions == null) dest.writeInt(0) else run {
            // presence flag, then size, then each item
            dest.writeInt(1)
            dest.writeInt(distributions.size)
            for (item in distributions) item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Distributions> = Creator()
    }

    class Creator : Parcelable.Creator<Distributions> {
        override fun createFromParcel(parcel: Parcel): Distributions {
            val list: ArrayList<DistributionsItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // This count decides how many item records are consumed, so it must equal the
                // number of items written. A flag of 0 reads nothing further.
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) { list.add(parcelableCreator<DistributionsItem>().createFromParcel(parcel)) }
            }
            return Distributions(list)
        }

        override fun newArray(size: Int): Array<Distributions?> = arrayOfNulls(size)
    }
}
