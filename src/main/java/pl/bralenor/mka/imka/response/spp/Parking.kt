/*
 * Carries an optional parking object through a Parcel by writing 0 for null, or 1 followed by the
 * nested object's own data, and createFromParcel reads it back the same way.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Parking(

    @SerializedName("sppParkingResponse")
    val sppParkingResponse: SppParking? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) = with(out){
		if (sppParkingResponse == null) writeInt(0) else {
			writeInt(1)
			sppParkingResponse.writeToParcel(out, flags)
		}}

	override fun describeContents(): Int = 0

	override fun toString(): String =
        "Parking(sppParkingResponse=$sppParkingResponse)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Parking) return false

        if (sppParkingResponse != other.sppParkingResponse) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing parking object hashes to 0, which matches the equality check because both
        // compare only this one field.
        return sppParkingResponse?.hashCode() ?: 0
    }

	companion object CREATOR : Parcelable.Creator<Parking> {
		override fun createFromParcel(parcel: Parcel): Parking {
			return Parking(if (parcel.readInt() == 0) null else SppParking.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<Parking?> {
			return arrayOfNulls(size)
		}
	}
}
