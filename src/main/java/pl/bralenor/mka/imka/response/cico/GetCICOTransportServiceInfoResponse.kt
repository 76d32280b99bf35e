/*
 * Pairs a Result with a GetCICOTransportServiceInfoData payload, both optional and filled from
 * JSON keys by Gson, and moves both through a Parcel.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class GetCICOTransportServiceInfoResponse(

	@field:b_2("result")
	val result: Result? = null,

	@field:b_2("data")
	val data: GetCICOTransportServiceInfoData? = null
): Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
		// A present object is written after a 1, and a null one is replaced by a lone 0.
		// createFromParcel checks that flag before it calls the nested CREATOR, so result must
		// come before data on both sides.
		result?.let {
			writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: writeInt(0)
		data?.let {
			writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: writeInt(0)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<GetCICOTransportServiceInfoResponse> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				GetCICOTransportServiceInfoResponse(
					result = if (readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
					data = if (readInt() == 0) null else
						GetCICOTransportServiceInfoData.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<GetCICOTransportServiceInfoResponse>(size)
		}
	}
}
