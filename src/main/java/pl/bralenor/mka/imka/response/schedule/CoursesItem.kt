/*
 * Carries one course's departure time, arrival time and symbol list, filled from JSON by Gson
 * through the key annotations and moved between Android components as a Parcelable. writeToParcel
 * and the nested Creator handle the same three fields in the same order, and CREATOR exposes that
 * Creator where the platform expects it.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class CoursesItem(
    @b_2("departureTime") val departureTime: String? = null,
    @b_2("arrivalTime") val arrivalTime: String? = null,
    @b_2("symbols") val symbols: List<String?>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(departureTime)
        out.writeString(arrivalTime)
        // A null list is written so that createStringArrayList returns null again on read, and
        // null strings inside the list come back as nulls.
        out.writeStringList(symbols)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoursesItem> {
        override fun createFromParcel(parcel: Parcel): CoursesItem {
            val departureTime = parcel.readString()
            val arrivalTime = parcel.readString()
            val symbols = parcel.createStringArrayList()
            return CoursesItem(departureTime, arrivalTime, symbols)
        }

        override fun newArray(size: Int): Array<CoursesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursesItem> = Creator()
    }
}
