/*
 * Carries a single nullable code, parsed by Gson and parcelled as a presence flag followed by the
 * int when present.
 */
package pl.bralenor.mka.imka.response.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Result(

	@SerializedName("code")
	val code: Int? = null
) : Parcelable {
	override fun toString(): String {
		return buildString {
			append("Result(")
			append("code=")
			append(code)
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
		if (other !is Result) {
			return false
		}
		return code == other.code
	}

	override fun hashCode(): Int {
		// Null and a code of 0 both hash to 0, which is allowed because equals still tells them
		// apart.
		return code?.hashCode() ?: 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The flag tells null apart from any real code, including 0: null writes just 0, while a
		// code of 0 writes 1 then 0.
		if (code == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(code)
		}
	}

	class Creator : Parcelable.Creator<Result> {
		override fun createFromParcel(parcel: Parcel): Result {
			return Result(if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<Result?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Result> = Creator()
	}
}
