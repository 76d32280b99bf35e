/*
 * Holds a service info payload, filled from JSON by Gson: a list of wizard step responses, a
 * tariff and a list of stops. It copies this payload to and from a Parcel. writeToParcel writes
 * offerStepResponse, tariff and stops in that order, each after a 1/0 presence flag, and lists add
 * their size and a flag per element. createFromParcel reads in the same order and hands each
 * element to its type's CREATOR.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.planner.StopsItem
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import com.google.gson.annotations.SerializedName as b_2

data class GetCICOTransportServiceInfoData(

	@field:b_2("offerStepResponse")
	val offerStepResponse: List<CDMWizzardStepResponse?>? = null,

	@field:b_2("tariff")
	val tariff: Tariff? = null,

	@field:b_2("stops")
	val stops: List<StopsItem?>? = null

): Parcelable{
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
		offerStepResponse?.let { list ->
			writeInt(1)
			writeInt(list.size)
			list.forEach {
				if (it != null) {
					writeInt(1)
					it.writeToParcel(dest, flags)
				} else {
					writeInt(0)
				}
			}
		} ?: writeInt(0)
		// A single object needs no size, only the flag before its own fields.
		tariff?.let {
			writeInt(1)
			it.writeToParcel(dest, flags)
		} ?: writeInt(0)
		stops?.let { list ->
			writeInt(1)
			writeInt(list.size)
			list.forEach {
				if (it != null) {
					writeInt(1)
					it.writeToParcel(dest, flags)
				} else {
					writeInt(0)
				}
			}
		} ?: writeInt(0)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<GetCICOTransportServiceInfoData> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// Each nested CREATOR must read exactly what its type's writeToParcel wrote, or
				// every later field is read from the wrong position.
				GetCICOTransportServiceInfoData(
					offerStepResponse =
						if (readInt() == 0) null else
							(0 until readInt())
								.map {
									if (readInt() == 0) null else
										CDMWizzardStepResponse.CREATOR.createFromParcel(parcel)
								}
								.toMutableList(),
					tariff = if (readInt() == 0) null else Tariff.CREATOR.createFromParcel(parcel),
					stops = if (readInt() == 0) null else
						(0 until readInt())
							.map {
								if (readInt() == 0) null else
									StopsItem.CREATOR.createFromParcel(parcel)
							}
							.toMutableList()
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<GetCICOTransportServiceInfoData>(size)
		}
	}
}
