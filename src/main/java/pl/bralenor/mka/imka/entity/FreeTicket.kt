package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList
import java.util.Calendar

data class FreeTicket(
    @b_2(value = "descriptionsMap")
    val descriptionsMap: DescriptionsMap? = null,
    @b_2(value = "freeTicketId")
    val id: Long,
    @b_2(value = "operatorId")
    val operatorId: Long? = null,
    @b_2(value = "validTo")
    val validTo: String? = null,
) : Parcelable {
    /**
     * Declared in the body, so these are left out of equals, hashCode, copy and the parcel; they
     * stay null until countStartDateAndStopDate runs, including after unparcelling.
     */
    var startDate: Calendar? = null
    var stopDate: Calendar? = null
    /**
     * The read order must mirror writeToParcel: presence flag and descriptionsMap, id, presence
     * flag and operatorId, then validTo.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                DescriptionsMap.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readLong(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString(),
    )

    companion object CREATOR : Parcelable.Creator<FreeTicket> {
        override fun createFromParcel(parcel: Parcel): FreeTicket {
            return FreeTicket(parcel)
        }

        override fun newArray(size: Int): Array<FreeTicket?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A 0/1 flag comes before each nullable non-string value (0 means null). validTo needs no flag
     * because writeString keeps null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (descriptionsMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            descriptionsMap.writeToParcel(parcel, flags)
        }
        parcel.writeLong(id)
        if (operatorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(operatorId)
        }
        parcel.writeString(validTo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
