/*
 * Wraps an optional result and a Data payload for a train course list, and flattens them into an
 * Android Parcel and back. Unlike the other responses here, its properties carry no SerializedName
 * annotations, so Gson would match JSON keys to the property names themselves.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcelable
import pl.bralenor.mka.imka.response.Result

data class CicoTrainCourseListResponse(

    val result: Result? = null,
    val data: Data? = null
) : Parcelable {

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CicoTrainCourseListResponse> {
            override fun createFromParcel(source: android.os.Parcel):
                    CicoTrainCourseListResponse = CicoTrainCourseListResponse(
                source.readInt().let { if (it == 0) null else Result.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else Data.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<CicoTrainCourseListResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Each field gets a 0/1 presence flag before its body, matching the readInt checks in
     * createFromParcel.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(if (result == null) 0 else 1)
        result?.writeToParcel(dest, flags)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }
}
