/*
 * Makes a saved ticket Parcelable by writing its ids, the wizard request, two optional lists of
 * step values, the wallet id and a list of step responses to a single Parcel. createFromParcel
 * reads them back in the same order. Nested objects are written inline through their own
 * writeToParcel and rebuilt through their own creators, so the layouts of those classes are part
 * of this stream.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse

data class FavouriteTicket(val id: Long, val operatorId: String? = null, val favouriteTicketOperatorId: String? = null, var request: CDMWizzardNextStepRequest,
                           val valueSteps: List<StepValue>? = null, val missesSteps: List<StepValue>? = null,
                           val walletId: String?=null, val response: List<CDMWizzardStepResponse?>) : Parcelable {
    /**
     * Because it is declared in the body, this flag is left out of equals, hashCode, copy and the
     * parcel, so every unparcelled ticket starts with false.
     */
    var remove: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(operatorId)
        out.writeString(favouriteTicketOperatorId)
        // There is no presence flag here, because request is non-null and the creator reads it
        // back at exactly this position.
        request.writeToParcel(out, flags)

        // nullable lists: presence flag, then size, then the elements
        if (valueSteps == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(valueSteps.size)
            valueSteps.forEach { it.writeToParcel(out, flags) }
        }

        if (missesSteps == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(missesSteps.size)
            missesSteps.forEach { it.writeToParcel(out, flags) }
        }

        out.writeString(walletId)

        // Each element gets its own flag, so [null, r] is written as 2, 0, 1 followed by r's
        // fields.
        out.writeInt(response.size)
        response.forEach {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FavouriteTicket> {
        /**
         * Both step lists are rebuilt as ArrayList sized from the stored count, and each StepValue
         * comes from the creator that parcelize generates for it.
         */
        override fun createFromParcel(parcel: Parcel) = FavouriteTicket(
                parcel.readLong(), parcel.readString(), parcel.readString(), CDMWizzardNextStepRequest.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<StepValue>(size).apply { repeat(size) { add(parcelableCreator<StepValue>().createFromParcel(parcel)) } } },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<StepValue>(size).apply { repeat(size) { add(parcelableCreator<StepValue>().createFromParcel(parcel)) } } },
                parcel.readString(),
                parcel.readInt().let { size -> ArrayList<CDMWizzardStepResponse?>(size).apply { repeat(size) { add(if (parcel.readInt() == 0) null else CDMWizzardStepResponse.CREATOR.createFromParcel(parcel)) } } }
        )

        override fun newArray(size: Int) = arrayOfNulls<FavouriteTicket>(size)
    }
}
