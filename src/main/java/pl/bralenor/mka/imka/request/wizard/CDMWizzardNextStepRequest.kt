/*
 * Holds a wizard next-step request: a transaction type, a list of operator steps, an optional
 * purchase attempt id and optional planner operator groups, with Gson field names set through
 * SerializedName, plus an Android Parcelable form. writeToParcel and Creator.createFromParcel must
 * keep the same field order: the type name, then the step count and flagged steps, then the
 * attempt id, then a presence flag for the group list followed by its count and flagged items.
 * copy serialises the object to JSON and parses it back, so every nested type must be something
 * Gson can rebuild. equals and hashCode compare all four properties, including list contents.
 */
package pl.bralenor.mka.imka.request.wizard

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.response.planner.OperatorGroupsItem
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as b_2

data class CDMWizzardNextStepRequest(
    @b_2("transactionType")
    val transactionType: TransactionType,
    @b_2("opSteps")
    var opSteps: ArrayList<CDMOperatorSteps?>,
    @b_2("purchaseAttemptId")
    var purchaseAttemptId: String? = null,
    @b_2("plannerOperatorGroups")
    var plannerOperatorGroups: ArrayList<OperatorGroupsItem?>? = null
) : Parcelable {

    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): bit 4 of mask leaves purchaseAttemptId null, bit 8 plannerOperatorGroups.
     */
    constructor(transactionType: TransactionType, opSteps: ArrayList<CDMOperatorSteps?>, purchaseAttemptId: String?,
                plannerOperatorGroups: ArrayList<OperatorGroupsItem?>?, mask: Int, marker: Any?) :
        this(transactionType, opSteps, if (mask and 4 != 0) null else purchaseAttemptId,
            if (mask and 8 != 0) null else plannerOperatorGroups)

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CDMWizzardNextStepRequest(transactionType=")
        sb.append(this.transactionType)
        sb.append(", opSteps=")
        sb.append(this.opSteps)
        sb.append(", purchaseAttemptId=")
        sb.append(this.purchaseAttemptId)
        sb.append(", plannerOperatorGroups=")
        sb.append(this.plannerOperatorGroups)
        sb.append(')')
        return sb.toString()
    }

    // Deep copy through a JSON round trip
    fun copy(): CDMWizzardNextStepRequest {
        // Gson builds new lists and new step and group objects during parsing, so the copy shares
        // no mutable state with this instance; both Gson instances use default settings.
        return Gson().fromJson(Gson().toJson(this), CDMWizzardNextStepRequest::class.java) as CDMWizzardNextStepRequest
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CDMWizzardNextStepRequest) return false
        if (transactionType != other.transactionType) return false
        if (opSteps != other.opSteps) return false
        if (purchaseAttemptId != other.purchaseAttemptId) return false
        if (plannerOperatorGroups != other.plannerOperatorGroups) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold, and each null optional field adds 0, so a request
        // with both optional fields null hashes from transactionType and opSteps alone.
        var result = transactionType.hashCode()
        result = 31 * result + opSteps.hashCode()
        result = 31 * result + (purchaseAttemptId?.hashCode() ?: 0)
        result = 31 * result + (plannerOperatorGroups?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum travels by its name and createFromParcel restores it with valueOf, which throws
        // if TransactionType has no constant of that name.
        out.writeString(transactionType.name)
        // Each step is preceded by a 1 or 0 marker so null entries survive the round trip; for
        // example [a, null] writes 2, 1, the fields of a, then 0.
        out.writeInt(opSteps.size)
        opSteps.forEach {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // writeString accepts null, and readString hands that null back on the read side.
        out.writeString(purchaseAttemptId)
        // The outer flag tells a null list from an empty one: null writes only 0, while an empty
        // list writes 1 and then a count of 0.
        if (plannerOperatorGroups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(plannerOperatorGroups!!.size)
            plannerOperatorGroups!!.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CDMWizzardNextStepRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CDMWizzardNextStepRequest> {
        override fun createFromParcel(parcel: Parcel): CDMWizzardNextStepRequest {
            // The !! holds because writeToParcel always writes a non-null name here, since
            // transactionType is non-null.
            val transactionType = TransactionType.valueOf(parcel.readString()!!)
            val opSteps = arrayListOf<CDMOperatorSteps?>()
            parcel.readInt().let { size ->
                for (i in 0 until size) {
                    opSteps.add(if (parcel.readInt() == 0) null else CDMOperatorSteps.CREATOR.createFromParcel(parcel))
                }
            }
            val purchaseAttemptId = parcel.readString()
            // Holds the planner operator groups and stays null when the presence flag read next is
            // 0.
            var stationRouteIds: ArrayList<OperatorGroupsItem?>? = null
            if (parcel.readInt() != 0) {
                parcel.readInt().let { size ->
                    stationRouteIds = arrayListOf()
                    for (i in 0 until size) {
                        stationRouteIds!!.add(if (parcel.readInt() == 0) null else OperatorGroupsItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Both optional values are passed explicitly, so a parcelled null or list is restored
            // as written and the constructor defaults never apply.
            return CDMWizzardNextStepRequest(transactionType, opSteps, purchaseAttemptId, stationRouteIds)
        }

        override fun newArray(size: Int): Array<CDMWizzardNextStepRequest?> {
            return arrayOfNulls(size)
        }

    }
}
