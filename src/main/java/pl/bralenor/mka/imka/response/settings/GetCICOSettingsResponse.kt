/*
 * Wraps a response result and its CICO settings payload, which Gson reads from JSON. It becomes
 * Parcelable by writing each nested object behind a 0/1 presence int that Creator reads back in
 * the same order.
 */
package pl.bralenor.mka.imka.response.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pl.bralenor.mka.imka.request.settings.GetCICOSettings
import pl.bralenor.mka.imka.response.Result

data class GetCICOSettingsResponse(

	@SerializedName("result")
	val result: Result? = null,

	@SerializedName("data")
	val data: GetCICOSettings? = null
) : Parcelable {
	override fun toString(): String {
		return buildString {
			append("GetCICOSettingsResponse(")
			append("result=")
			append(result)
			append(", ")
			append("data=")
			append(data)
			append(")")
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) {
			return true
		}
		if (other !is GetCICOSettingsResponse) {
			return false
		}
		return result == other.result &&
				data == other.data
	}

	override fun hashCode(): Int {
		// The local var shadows the result property, and its initializer still reads the property
		// because the local is not yet in scope; from the next line on, result means the local.
		var result = result?.hashCode() ?: 0
		result = 31 * result + (data?.hashCode() ?: 0)
		return result
	}

	/**
	 * Each nested object writes its own fields after its flag, so that layout must match what its
	 * CREATOR reads in createFromParcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (result == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			result.writeToParcel(dest, flags)
		}
		if (data == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			data.writeToParcel(dest, flags)
		}
	}

	class Creator : Parcelable.Creator<GetCICOSettingsResponse> {
		override fun createFromParcel(parcel: Parcel): GetCICOSettingsResponse {
			return GetCICOSettingsResponse(
				if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else GetCICOSettings.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<GetCICOSettingsResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetCICOSettingsResponse> = Creator()
	}
}
