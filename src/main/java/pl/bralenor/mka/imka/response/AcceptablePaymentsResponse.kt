/*
 * Holds a nullable result and a nullable acceptable-payments payload, and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one layout:
 * for each field in order, an int flag of 0 for null, or 1 followed by that object's own parcel
 * form. Both sides must keep the same order, or later reads take the wrong bytes.
 */
package pl.bralenor.mka.imka.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class AcceptablePaymentsResponse(

    val result: Result? = null,
    @b_2("data")
    val data: DataAcceptablePayments? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AcceptablePaymentsResponse> {
            override fun createFromParcel(parcel: Parcel): AcceptablePaymentsResponse {
                // Kotlin evaluates the arguments in order, so result's flag and body are read
                // before data's, matching the order in writeToParcel.
                return AcceptablePaymentsResponse(
                    if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DataAcceptablePayments.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AcceptablePaymentsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        result.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        data.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AcceptablePaymentsResponse

        if (result != other.result) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result?.hashCode() ?: 0
        // Example: with result null and a data hash of 7, this gives 31*0+7 = 7.
        result1 = 31 * result1 + (data?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "AcceptablePaymentsResponse(result=$result, data=$data)"
    }

}
