/*
 * Parcels a response made of an optional Result and an optional SpecialNotificationsQueue. Each is
 * written as a 0/1 presence flag followed, when present, by the nested object's own data.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result

data class SpecialNotificationsQueueResponse(
		val result: Result? = null,
		val data: SpecialNotificationsQueue? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writing result before data is the order createFromParcel reads them back in; swapping either
	 * side would make the reader parse result bytes as the queue.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			if (result == null) {
				writeInt(0)
			} else {
				writeInt(1)
				result.writeToParcel(out, flags)
			}

			if (data == null) {
				writeInt(0)
			} else {
				writeInt(1)
				data.writeToParcel(out, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SpecialNotificationsQueueResponse> = object : Parcelable.Creator<SpecialNotificationsQueueResponse> {
			// Kotlin evaluates arguments left to right, so the result flag is consumed before the
			// data flag, matching the write order.
			override fun createFromParcel(inParcel: Parcel) = SpecialNotificationsQueueResponse(
					inParcel.run { if (readInt() == 0) null else Result.CREATOR.createFromParcel(this) },
					inParcel.run { if (readInt() == 0) null else SpecialNotificationsQueue.CREATOR.createFromParcel(this) })

			override fun newArray(size: Int) = arrayOfNulls<SpecialNotificationsQueueResponse?>(size)
		}
	}
}
