/*
 * Holds the keys and identifiers of an authorization. Gson reads it from JSON through the
 * serialized names, and Android components pass it to each other as a Parcelable. writeToParcel
 * and Creator.createFromParcel must handle the same seven fields in the same order, since a Parcel
 * is read back purely by position.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthorizeApplication(
        var id : Int = 1,
        @SerializedName("keyTicket") var keyTicket: String?,
        @SerializedName("keyComms") var keyComms: String?,
        @SerializedName("cardId") val cardId: String?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("promoId") val promoId: String? = null,
        @SerializedName("activeFrom") val activeFrom: String? = null
) : Parcelable {

    /**
     * Nullable strings are written as they are, and a null written here comes back as null from
     * readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(keyTicket)
        parcel.writeString(keyComms)
        parcel.writeString(cardId)
        parcel.writeString(userId)
        parcel.writeString(promoId)
        parcel.writeString(activeFrom)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthorizeApplication> {
        override fun createFromParcel(parcel: Parcel): AuthorizeApplication {
            // Arguments are positional, so the reads must follow the constructor order: id,
            // keyTicket, keyComms, cardId, userId, promoId, activeFrom.
            return AuthorizeApplication(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthorizeApplication?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizeApplication> = Creator()
    }
}
