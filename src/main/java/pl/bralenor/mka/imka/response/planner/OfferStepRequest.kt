/*
 * Carries an offer-step request made of a transaction type, a sales-place flag and a list of
 * operator steps, which Gson serializes to JSON and which can be passed between components as a
 * Parcelable. Every field is written behind a 1/0 presence int, and createFromParcel reads the
 * same three sections in the same order.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable

import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps
import pl.bralenor.mka.imka.enum_.TransactionType

import com.google.gson.annotations.SerializedName

data class OfferStepRequest(
    @SerializedName("transactionType")
    val transactionType: TransactionType? = null,
    @SerializedName("salesPlaceFlag")
    val salesPlaceFlag: Int? = null,
    @SerializedName("opSteps")
    val opSteps: List<CDMOperatorSteps?>? = null
) : Parcelable {
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        transactionType?.let {
            out.writeInt(1)
            val dest = out
            // The enum is stored by its name, so reading depends on TransactionType.valueOf
            // matching that name, and valueOf throws IllegalArgumentException for a name it does
            // not know.
            dest.writeString(it.name)
        } ?: out.writeInt(0)
        salesPlaceFlag?.let {
            out.writeInt(1)
            val dest = out
            dest.writeInt(it)
        } ?: out.writeInt(0)
        // The list layout is a flag, then the size, then for each element either a 0 for null or a
        // 1 followed by that CDMOperatorSteps' own data; for example, [S, null] writes 1, 2, 1,
        // S's data, 0.
        opSteps?.let {
            out.writeInt(1)
            val dest = out
            dest.writeInt(it.size)
            it.forEach { item ->
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        } ?: out.writeInt(0)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<OfferStepRequest> {
        override fun createFromParcel(parcel: Parcel): OfferStepRequest {
            return OfferStepRequest(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    TransactionType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { _ ->
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CDMOperatorSteps.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            )
        }
        
        override fun newArray(size: Int): Array<OfferStepRequest?> {
            return arrayOfNulls(size)
        }
    }
}
