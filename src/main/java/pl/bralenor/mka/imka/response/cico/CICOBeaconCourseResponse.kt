/*
 * Carries a Gson-mapped reply holding an optional result and course data, and flattens it into an
 * Android Parcel and back.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class CICOBeaconCourseResponse(

    @b_2("result")
    val result: Result? = null,

    @b_2("data")
    val data: CourseData? = null
) : Parcelable {

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CICOBeaconCourseResponse> {
            // Reads fields in the exact order writeToParcel writes them. Each field starts with an
            // int flag: 0 means null, and any other value means the nested object's parcel data
            // follows.
            override fun createFromParcel(source: android.os.Parcel): CICOBeaconCourseResponse = CICOBeaconCourseResponse(
                source.readInt().let { if (it == 0) null else Result.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else CourseData.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<CICOBeaconCourseResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Writing the flag even when the field is null keeps the reader aligned with the next
        // field.
        dest.writeInt(if (result == null) 0 else 1)
        result?.writeToParcel(dest, flags)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }
}
