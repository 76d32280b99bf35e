/*
 * Holds up to thirteen optional description strings, which Gson fills from upper-case JSON keys
 * and Android components pass to each other as a Parcelable. Every field defaults to null, so a
 * key missing from the JSON leaves its property null, and that null survives a trip through the
 * Parcel. The write order in writeToParcel and the positional reads in Creator.createFromParcel
 * must stay identical. Adding or reordering a field means changing both, or values shift into the
 * wrong properties.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DescriptionsMap(
        @SerializedName("CONTRACT_TYPE") val contractType: String? = null,
        @SerializedName("ATTRIBUTES") val attributes: String? = null,
        @SerializedName("ZONE") val zone: String? = null,
        @SerializedName("CONTRACT_ID") val contractId: String? = null,
        @SerializedName("DISCOUNT") val discount: String? = null,
        @SerializedName("LINE_1") val line1: String? = null,
        @SerializedName("LINE_2") val line2: String? = null,
        @SerializedName("LINE_3") val line3: String? = null,
        @SerializedName("LINE_4") val line4: String? = null,
        @SerializedName("LINE_5") val line5: String? = null,
        @SerializedName("STOP_1") val stop1: String? = null,
        @SerializedName("STOP_2") val stop2: String? = null,
        @SerializedName("VEHICLE_NUMBER") val vehicleNumber: String? = null
) : Parcelable {

    /**
     * Writes the fields in declaration order, contractType first and vehicleNumber last, matching
     * the thirteen reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractType)
        parcel.writeString(attributes)
        parcel.writeString(zone)
        parcel.writeString(contractId)
        parcel.writeString(discount)
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(line3)
        parcel.writeString(line4)
        parcel.writeString(line5)
        parcel.writeString(stop1)
        parcel.writeString(stop2)
        parcel.writeString(vehicleNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DescriptionsMap> {
        override fun createFromParcel(parcel: Parcel): DescriptionsMap {
            // Reads back by position only. For example, the sixth string read becomes line1 and
            // the thirteenth becomes vehicleNumber.
            return DescriptionsMap(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DescriptionsMap?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionsMap> = Creator()
    }
}
