/*
 * Records a train stop by id, operator id and train id, with optional last and first markers and a
 * name, and parcels the fields in declaration order.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class LastTrainStop(
    var id: Long,
    val operatorId: String,
    var trainId: String,
    val last: Boolean? = true,
    val isFirst: Boolean? = true,
    val name: String? = null,
) : Parcelable {
    /**
     * Values read here are passed explicitly, so the true defaults never apply: a null written for
     * last comes back null.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        operatorId = parcel.readString()!!,
        trainId = parcel.readString()!!,
        last = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        isFirst = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        name = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // operatorId and trainId must be non-null strings, because the read side applies !! to
        // both.
        parcel.writeString(operatorId)
        parcel.writeString(trainId)
        if (last == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each Boolean takes either one int or two: a presence flag, then 1 or 0, so
            // last=false writes 1,0 and null writes a single 0.
            parcel.writeInt(if (last) 1 else 0)
        }
        if (isFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirst) 1 else 0)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastTrainStop> {
        override fun createFromParcel(parcel: Parcel): LastTrainStop {
            return LastTrainStop(parcel)
        }

        override fun newArray(size: Int): Array<LastTrainStop?> {
            return arrayOfNulls(size)
        }
    }
}
