/*
 * Wraps a transport-location response: a Result that is always present and an optional
 * TransportLocationList, mapped by Gson from "result" and "data". It parcels the Result first
 * without a flag, then a flag and the list if it is present. The private constructor reads back
 * the same sequence.
 */
package pl.bralenor.mka.imka.response.map

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import pl.bralenor.mka.imka.response.Result

data class GetTransportLocationsResponse(

		@SerializedName("result")
		val result: Result,

		@SerializedName("data")
		val data: TransportLocationList?
) : Parcelable{
	// The optional data is preceded by a presence flag (0 = null).
	private constructor(parcel: Parcel) : this(
			Result.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else TransportLocationList.CREATOR.createFromParcel(parcel))

	/**
	 * The write order here must match the reads in the private constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		result.writeToParcel(parcel, flags)
		if (data == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetTransportLocationsResponse> {
		override fun createFromParcel(parcel: Parcel): GetTransportLocationsResponse {
			return GetTransportLocationsResponse(parcel)
		}

		override fun newArray(size: Int): Array<GetTransportLocationsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
