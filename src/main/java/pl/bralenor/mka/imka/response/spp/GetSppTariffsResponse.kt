/*
 * Wraps a result and a tariff payload as one response and carries both through a Parcel. Each
 * field is written as a presence flag, followed by the nested object's own parcel data when the
 * flag is 1. createFromParcel reads flag, object, flag, object in exactly that order, so the two
 * sides must change together.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pl.bralenor.mka.imka.response.Result

data class GetSppTariffsResponse(

    @SerializedName("result")
    val result: Result? = null,

    @SerializedName("data")
    val data: GetSppTariffData? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) = with(out){
		if (result == null) writeInt(0) else
		{
			writeInt(1)
			result.writeToParcel(out, flags)
		}
		if (data == null) writeInt(0) else
		{
			writeInt(1)
			data.writeToParcel(out, flags)
		}}

	override fun describeContents(): Int = 0

	override fun toString(): String =
        "GetSppTariffsResponse(result=$result, data=$data)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSppTariffsResponse) return false

        if (result != other.result) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result?.hashCode() ?: 0
        // Combines the two hashes as 31 * first + second, with a null field counting as 0, so a
        // result hash of 5 with null data gives 31*5 + 0 = 155.
        result1 = 31 * result1 + (data?.hashCode() ?: 0)
        return result1
    }

	companion object CREATOR : Parcelable.Creator<GetSppTariffsResponse> {
		override fun createFromParcel(parcel: Parcel): GetSppTariffsResponse {
			return GetSppTariffsResponse(
        if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GetSppTariffData.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<GetSppTariffsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
