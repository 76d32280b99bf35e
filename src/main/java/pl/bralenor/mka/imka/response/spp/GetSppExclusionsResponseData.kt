/*
 * Carries two optional lists, global exclusions and exclusions, and flattens them into a Parcel
 * one after the other. Both methods handle the lists in the same order, global first, so the
 * reader finds each flag and size where the writer put it. Null lists and null items survive the
 * round trip and stay distinct from empty lists.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable

data class GetSppExclusionsResponseData(
	val sppGlobalExclusions: List<SppGlobalExclusionsItem?>? = null,
	val sppExclusions: List<SppExclusionsItem?>? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A list goes out as a presence flag and its size, each item as a presence flag and its contents
		parcel.run {
			val sppGlobalExclusions = this@GetSppExclusionsResponseData.sppGlobalExclusions
			if (sppGlobalExclusions == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The size tells the reader how many item flags follow before the second list
				// starts.
				writeInt(sppGlobalExclusions.size)
				for (item in sppGlobalExclusions) {
					if (item == null) {
						writeInt(0)
					} else {
						writeInt(1)
						item.writeToParcel(this, flags)
					}
				}
			}
			val sppExclusions = this@GetSppExclusionsResponseData.sppExclusions
			if (sppExclusions == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(sppExclusions.size)
				for (item in sppExclusions) {
					if (item == null) {
						writeInt(0)
					} else {
						writeInt(1)
						item.writeToParcel(this, flags)
					}
				}
			}
		}
	}

	class Creator : Parcelable.Creator<GetSppExclusionsResponseData> {
		override fun createFromParcel(parcel: Parcel): GetSppExclusionsResponseData {
			var globalExclusions: ArrayList<SppGlobalExclusionsItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				// For a global list of size 2 holding [x, null], the stream 1, 2, 1, x, 0 yields
				// the same two slots here.
				globalExclusions = ArrayList(size)
				repeat(size) {
					globalExclusions.add(
						if (parcel.readInt() == 0) null else SppGlobalExclusionsItem.CREATOR.createFromParcel(parcel))
				}
			}
			var exclusions: ArrayList<SppExclusionsItem?>? = null
			// A zero flag leaves exclusions null rather than an empty list.
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				exclusions = ArrayList(size)
				repeat(size) {
					exclusions.add(if (parcel.readInt() == 0) null else SppExclusionsItem.CREATOR.createFromParcel(parcel))
				}
			}
			return GetSppExclusionsResponseData(
				globalExclusions,
				exclusions
			)
		}

		override fun newArray(size: Int) = Array<GetSppExclusionsResponseData?>(size) { null }
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetSppExclusionsResponseData> = Creator()
	}
}
