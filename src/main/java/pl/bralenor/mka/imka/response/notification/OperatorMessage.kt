/*
 * Carries one message with an id and four optional strings, filled by Gson from the named JSON
 * keys, and copies it through a Parcel. id is written first as a long, then the strings in
 * declaration order, and CREATOR reads them back by position.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperatorMessage(
    var id: Long,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("priority")
    val priority: String? = null,
    @SerializedName("messageDateTime")
    val messageDateTime: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flags are needed here: id is non-null and writeString carries null strings
        // itself.
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(priority)
        dest.writeString(messageDateTime)
    }

    companion object CREATOR : Parcelable.Creator<OperatorMessage> {
        override fun createFromParcel(parcel: Parcel): OperatorMessage {
            return OperatorMessage(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperatorMessage?> {
            return arrayOfNulls(size)
        }
    }

}
