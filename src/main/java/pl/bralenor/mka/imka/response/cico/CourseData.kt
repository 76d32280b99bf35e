/*
 * Wraps an optional CoursesItem under the JSON key "course", and stores it in an Android Parcel as
 * a 0/1 presence flag followed by the item's own data.
 */
package pl.bralenor.mka.imka.response.cico

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class CourseData(

    @b_2("course")
    val course: CoursesItem? = null
) : Parcelable {

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CourseData> {
            // A zero flag yields a CourseData whose course is null, and nothing more is read from
            // the parcel.
            override fun createFromParcel(source: android.os.Parcel): CourseData = CourseData(
                source.readInt().let { if (it == 0) null else CoursesItem.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<CourseData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(if (course == null) 0 else 1)
        course?.writeToParcel(dest, flags)
    }
}
