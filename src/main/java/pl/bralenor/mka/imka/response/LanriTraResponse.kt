/*
 * Carries a nullable code, contract, message and expirationDate, which Gson fills from JSON keys
 * through the b_2 alias of SerializedName, and makes them Parcelable. writeToParcel and
 * CREATOR.createFromParcel follow the same order: a flag and value for code, the contract string,
 * the message string, then a flag and value for expirationDate.
 */
package pl.bralenor.mka.imka.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class LanriTraResponse(
    @b_2("code")
    val code: Int? = null,
    @b_2("contract")
    val contract: String? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("expirationDate")
    val expirationDate: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanriTraResponse> {
            override fun createFromParcel(parcel: Parcel): LanriTraResponse {
                // Only the Int and Long fields carry a presence flag. The two strings are read
                // without one, because Parcel.readString returns null for a null written by
                // writeString.
                return LanriTraResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<LanriTraResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        code.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        // The this@LanriTraResponse qualifier makes clear the value comes from the response and
        // not from the Parcel receiver of run.
        writeString(this@LanriTraResponse.contract)
        writeString(this@LanriTraResponse.message)
        expirationDate.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(it)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LanriTraResponse

        if (code != other.code) return false
        if (contract != other.contract) return false
        if (message != other.message) return false
        if (expirationDate != other.expirationDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: code 1 with every other field null gives 1, then 31, 961 and finally 29791.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (contract?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LanriTraResponse(code=$code, contract=$contract, message=$message, expirationDate=$expirationDate)"
    }

}
