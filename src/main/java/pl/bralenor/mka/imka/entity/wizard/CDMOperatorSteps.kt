/*
 * Holds a list of wizard step requests plus operator and prolonged-transaction fields, mapped by
 * Gson and passed between Android components as a Parcelable. writeToParcel writes the step count,
 * then each step, the three strings and finally the flagged number. Creator.createFromParcel reads
 * them back in exactly that order, so both sides must change together. Each step item is written
 * and read by CDMWizzardStepItemRequest's own parcel methods. CREATOR is exposed as a static field
 * so the Android framework can find it.
 */
package pl.bralenor.mka.imka.entity.wizard

import android.os.Parcel
import android.os.Parcelable

import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest

import com.google.gson.annotations.SerializedName

/**
 * Entity class for CDMOperatorSteps
 */
data class CDMOperatorSteps(
        @SerializedName("steps")
        var steps: ArrayList<CDMWizzardStepItemRequest>,

        @SerializedName("operatorLabel")
        var operatorLabel: String? = null,

        @SerializedName("operatorValue")
        var operatorValue: String? = null,

        @SerializedName("prolongedTransaction")
        var prolongedTransaction: String? = null,

        @SerializedName("prolongedTransactionNumber")
        var prolongedTransactionNumber: Int? = 0
) : Parcelable {

    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, from 2 for operatorLabel up, takes that parameter's default.
     */
    constructor(steps: ArrayList<CDMWizzardStepItemRequest>, operatorLabel: String?, operatorValue: String?, prolongedTransaction: String?,
        prolongedTransactionNumber: Int?, mask: Int, marker: Any?) :
        this(steps, if (mask and 2 != 0) null else operatorLabel, if (mask and 4 != 0) null else operatorValue,
            if (mask and 8 != 0) null else prolongedTransaction, if (mask and 16 != 0) 0 else prolongedTransactionNumber)

    override fun toString() = "CDMOperatorSteps(steps=$steps, operatorLabel=$operatorLabel, operatorValue=$operatorValue, " +
            "prolongedTransaction=$prolongedTransaction, prolongedTransactionNumber=$prolongedTransactionNumber)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many step records follow; an empty list
        // writes just a single 0.
        out.writeInt(steps.size)
        for (request in steps) {
            request.writeToParcel(out, flags)
        }
        out.writeString(operatorLabel)
        out.writeString(operatorValue)
        out.writeString(prolongedTransaction)
        // a null number is written as a single 0, otherwise a 1 marker followed by the value
        val number = prolongedTransactionNumber
        if (number == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(number)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CDMOperatorSteps> {
        override fun createFromParcel(parcel: Parcel): CDMOperatorSteps {
            // The step count is read first and sizes the list, mirroring the order used in
            // writeToParcel.
            val size = parcel.readInt()
            val steps = ArrayList<CDMWizzardStepItemRequest>(size)
            for (i in 0 until size) {
                steps.add(CDMWizzardStepItemRequest.CREATOR.createFromParcel(parcel))
            }
            val operatorLabel = parcel.readString()
            val operatorValue = parcel.readString()
            val prolongedTransaction = parcel.readString()
            // The 0/1 flag is read first and only a 1 is followed by the value, so a stored 5
            // arrives as 1 then 5, and a stored null arrives as a lone 0.
            val prolongedTransactionNumber = if (parcel.readInt() == 0) null else parcel.readInt()
            // A number read back as null stays null here rather than taking the default 0, because
            // it is passed explicitly.
            return CDMOperatorSteps(steps, operatorLabel, operatorValue, prolongedTransaction, prolongedTransactionNumber)
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): kotlin.Array<CDMOperatorSteps?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CDMOperatorSteps> = Creator()
    }
}
