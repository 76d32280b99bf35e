/*
 * Wraps an optional NotificationsQueue so it can travel through an Android Parcel. A leading int
 * flag marks whether the queue is present, and the nested queue's own data follows only when it
 * is.
 */
package pl.bralenor.mka.imka.response.notification

import android.os.Parcel
import android.os.Parcelable

data class SpecialNotificationsQueue(
		val notificationsQueue: NotificationsQueue? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			if (notificationsQueue == null) {
				writeInt(0)
			} else {
				writeInt(1)
				notificationsQueue.writeToParcel(out, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SpecialNotificationsQueue> = object : Parcelable.Creator<SpecialNotificationsQueue> {
			// Reads the flag that writeToParcel wrote. A 0 gives null, and any other value passes
			// the same parcel on to NotificationsQueue's creator, so both sides must consume the
			// same bytes.
			override fun createFromParcel(inParcel: Parcel) = SpecialNotificationsQueue(
					inParcel.run { if (readInt() == 0) null else NotificationsQueue.CREATOR.createFromParcel(this) })

			override fun newArray(size: Int) = arrayOfNulls<SpecialNotificationsQueue?>(size)
		}
	}
}
