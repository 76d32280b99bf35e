/*
 * Holds an optional PIN string under the JSON key pinNumber and passes it through a Parcel as a
 * single string.
 */
package pl.bralenor.mka.imka.request.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Pin(

	@field:b_2("pinNumber")
	val pinNumber: String? = null
) : Parcelable {
	/**
	 * No presence flag is needed, because readString returns null when null was written.
	 */
	private constructor(`in`: Parcel) : this(`in`.readString()) {}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(pinNumber)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Pin> = object : Parcelable.Creator<Pin> {
			override fun createFromParcel(`in`: Parcel): Pin {
				return Pin(`in`)
			}

			override fun newArray(size: Int): Array<Pin?> {
				return arrayOfNulls(size)
			}
		}
	}
}
