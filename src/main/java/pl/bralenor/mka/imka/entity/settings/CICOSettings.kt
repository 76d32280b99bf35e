/*
 * Holds a settings record with an id and two optional values and passes it between Android
 * components as a Parcelable. Each nullable field is written as a presence flag (0 or 1), followed
 * by its value only when present. CREATOR reads the fields back in the same order, so
 * writeToParcel and createFromParcel must always be changed together.
 */
package pl.bralenor.mka.imka.entity.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class CICOSettings(val id: Int = 0, var cicoEnabled: Boolean? = null,
                        var cicoAuthorizationType: Int? = null) : Parcelable {

    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, 1 for id up, takes that parameter's default.
     */
    constructor(id: Int, cicoEnabled: Boolean?, cicoAuthorizationType: Int?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) 0 else id, if (mask and 2 != 0) null else cicoEnabled, if (mask and 4 != 0) null else cicoAuthorizationType)

    // Deep copy via a JSON round trip
    fun copy(): CICOSettings {
        // Gson writes the fields to JSON, and a fresh Gson builds a separate instance from that
        // text, so the result shares no objects with this one.
        val ls = Gson()
        var json = ls.toJson(this)

        return Gson().fromJson(json, CICOSettings::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        val enabled = cicoEnabled
        // For example, cicoEnabled = false writes 1 then 0, while null writes a single 0. The
        // reader must check the flag before reading a value.
        when (enabled) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (enabled) 1 else 0)
            }
        }
        val authorizationType = cicoAuthorizationType
        when (authorizationType) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(authorizationType)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CICOSettings> {
        override fun createFromParcel(parcel: Parcel): CICOSettings {
            return CICOSettings(
                    id = parcel.readInt(),
                    cicoEnabled = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    cicoAuthorizationType = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<CICOSettings?> {
            return arrayOfNulls(size)
        }
    }

}
