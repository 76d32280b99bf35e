/*
 * Describes a profile read from JSON, where each property maps to a key through the aliased
 * SerializedName annotation; it is Parcelable for passing between Android components.
 */
package pl.bralenor.mka.imka.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field but id is nullable, and users is read from the profileUsers key.
 */
@Parcelize
data class Profile(@b_2("id")
                   var id: Long,
                   @b_2("name")
                   var name: String?,
                   @b_2("master")
                   val master: Boolean?,
                   @b_2("dogs")
                   var dogs: Int?,
                   @b_2("bicycles")
                   var bicycles: Int?,
                   @b_2("profileUsers")
                   var users: MutableList<Long>?,
                   @b_2("pictureType")
                   var pictureType: Int?,
                   @b_2("picture")
                   var picture: String?) : Parcelable {

    /** Deep copy made by a JSON round trip. */
    fun copy(): Profile = Gson().toJson(this).let {
        // The round trip builds a new users list, so editing the copy's list leaves this profile's
        // list unchanged.
        Gson().fromJson(it, Profile::class.java)
    }
}
