/*
 * Holds one planner ticket option with its operator groups, its offer and history wizard steps and
 * a price, and moves it through a Parcel. Each list is written as a flag, a size, then a
 * per-element flag and the element's data, and the creator reads fields back in that same order.
 * Two helpers scan all stages for the first and last stage that is neither WALK nor WAIT.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import com.google.gson.annotations.SerializedName

data class BuyTicketsGroupsItem(
		@SerializedName("operatorGroups")
		val operatorGroups: List<OperatorGroupsItem?>? = null,

		@SerializedName("offerStepResponse")
		val offerStepResponse: List<CDMWizzardStepResponse?>? = null,

		@SerializedName("historyStepResponses")
		val historyStepResponses: List<List<CDMWizzardStepResponse?>?>? = null,

		@SerializedName("price")
		val price: String? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Example: operatorGroups of [g1, null] writes 1, 2, 1, g1's data, 0; an empty list writes 1,
	 * 0 and reads back as empty, not null.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			if (operatorGroups == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(operatorGroups.size)
				operatorGroups.forEach {
					if (it == null) {
						writeInt(0)
					} else {
						writeInt(1)
						it?.writeToParcel(this, flags)
					}
				}
			}

			if (offerStepResponse == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(offerStepResponse.size)
				offerStepResponse.forEach {
					if (it == null) {
						writeInt(0)
					} else {
						writeInt(1)
						it?.writeToParcel(this, flags)
					}
				}
			}

			if (historyStepResponses == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// History repeats this layout at two levels: an outer flag and size, then each
				// inner list's flag and size, then a flag per step.
				writeInt(historyStepResponses.size)
				historyStepResponses.forEach {
					if (it == null) {
						writeInt(0)
					} else {
						writeInt(1)
						writeInt(it.size)
						it.forEach {
							if (it == null) {
								writeInt(0)
							} else {
								writeInt(1)
								it?.writeToParcel(this, flags)
							}
						}
					}
				}
			}

			// writeString records null itself, so price needs no separate flag.
			writeString(price)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BuyTicketsGroupsItem> = object : Parcelable.Creator<BuyTicketsGroupsItem> {
			// List(n) runs its lambda n times in index order, so each element's flag is read just
			// before that element's data, mirroring the write loops.
			override fun createFromParcel(inParcel: Parcel) = BuyTicketsGroupsItem(
					inParcel.run { if (readInt() == 0) null else List(readInt()) { if (readInt() == 0) null else OperatorGroupsItem.CREATOR.createFromParcel(this) } },
					inParcel.run { if (readInt() == 0) null else List(readInt()) { if (readInt() == 0) null else CDMWizzardStepResponse.CREATOR.createFromParcel(this) } },
					inParcel.run { if (readInt() == 0) null else List(readInt()) { if (readInt() == 0) null else List(readInt()) { if (readInt() == 0) null else CDMWizzardStepResponse.CREATOR.createFromParcel(this) } } },
					inParcel.readString())

			override fun newArray(size: Int) = arrayOfNulls<BuyTicketsGroupsItem?>(size)
		}
	}

	override fun toString() =
			"BuyTicketsGroupsItem(" +
					"operatorGroups=$operatorGroups, " +
					"offerStepResponse=$offerStepResponse, " +
					"historyStepResponses=$historyStepResponses, " +
					"price=$price" +
					")"

	/**
	 * Flattens the stages of non-null groups in order. For WALK, BUS A→B, TRAIN B→C, WALK it
	 * returns A; it returns null if operatorGroups is null or no such stage exists.
	 */
	fun getStartStop() = operatorGroups?.flatMap { it?.stages ?: emptyList() }?.find { it.transportType != "WALK" && it.transportType != "WAIT" }?.fromPlace

	/**
	 * Uses findLast over the same flattened stages, so the example above gives C.
	 */
	fun getTargetStop() = operatorGroups?.flatMap { it?.stages ?: emptyList() }?.findLast { it.transportType != "WALK" && it.transportType != "WAIT" }?.toPlace
}
