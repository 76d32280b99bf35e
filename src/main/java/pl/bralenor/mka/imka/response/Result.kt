/*
 * Status block of a server reply, mapped by Gson, which can also be parcelled. writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package pl.bralenor.mka.imka.response

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum
import com.google.gson.annotations.SerializedName

data class Result(

	val code: Int? = null,

	val ruleId: SmartCityRuleEnum? = null,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("bussinesCode")
	val bussinesCode: Int?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (code == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(code) }
		// ruleId is stored by its enum name after a presence marker. On reading, valueOf throws if
		// that name no longer exists in SmartCityRuleEnum.
		if (ruleId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(ruleId.name) }
		// description needs no marker because writeString and readString already carry a null
		// string.
		parcel.writeString(description)
		if (bussinesCode == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(bussinesCode) }
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<Result> {
		override fun createFromParcel(parcel: Parcel) = Result(
			parcel.readInt().let { if (it == 0) null else parcel.readInt() },
			parcel.readInt().let { if (it == 0) null else SmartCityRuleEnum.valueOf(parcel.readString()!!) },
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readInt() }
		)

		override fun newArray(size: Int) = arrayOfNulls<Result?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Result> = Creator()
	}
}
