/*
 * Wraps a nullable list of nullable OperatorMessage entries that Gson reads from the
 * operatorMessages key, and parcels it. Each present element is written inline through
 * OperatorMessage.writeToParcel rather than writeParcelable, so no class name is stored and the
 * reader must call OperatorMessage.CREATOR directly.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperatorMessages(
    @SerializedName("operatorMessages")
    val operatorMessages: MutableList<OperatorMessage?>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The list and each element are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (operatorMessages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(operatorMessages.size)
            for (message in operatorMessages) {
                if (message == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Each message's fields follow straight after its flag, so any change to
                    // OperatorMessage's write order also changes this layout.
                    message.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OperatorMessages> {
        override fun createFromParcel(parcel: Parcel): OperatorMessages {
            var list: ArrayList<OperatorMessage?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // The flag is read before delegating, so a null entry takes nothing more. For
                    // example, the list [null, msg] reads 1, 2, 0, then 1 and the message's
                    // fields.
                    list.add(if (parcel.readInt() == 0) null else OperatorMessage.CREATOR.createFromParcel(parcel))
                }
            }
            return OperatorMessages(list)
        }

        override fun newArray(size: Int): Array<OperatorMessages?> {
            return arrayOfNulls(size)
        }
    }
}
