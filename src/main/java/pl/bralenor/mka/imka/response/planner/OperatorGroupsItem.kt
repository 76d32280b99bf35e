/*
 * Groups journey stages under an operator id and parcels them: the stage list as a presence flag,
 * a size and each JourneyStage's data, then the operator as a presence flag and a long.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OperatorGroupsItem(
    @SerializedName("stages")
    val stages: List<JourneyStage>? = null,
    @SerializedName("operator")
    val operator: Long? = null
) : Parcelable {
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        stages?.let {
            out.writeInt(1)
            val dest = out
            dest.writeInt(it.size)
            // Elements carry no per-item presence flag because the list type holds non-null
            // JourneyStage values, and createFromParcel accordingly reads each stage directly.
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: out.writeInt(0)
        // A 0 here means a null operator; otherwise a 1 is followed by the long, which
        // createFromParcel reads back only after the whole stage list.
        if (operator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(operator)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<OperatorGroupsItem> {
        override fun createFromParcel(parcel: Parcel): OperatorGroupsItem {
            return OperatorGroupsItem(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { _ ->
                        JourneyStage.CREATOR.createFromParcel(parcel)
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }
        
        override fun newArray(size: Int): Array<OperatorGroupsItem?> {
            return arrayOfNulls(size)
        }
    }
}
