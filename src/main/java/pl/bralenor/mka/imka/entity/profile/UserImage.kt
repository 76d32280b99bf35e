/*
 * Wraps the userImage JSON string and is Java Serializable.
 */
package pl.bralenor.mka.imka.entity.profile

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class UserImage(@b_2("userImage") val userImage: String?) : Serializable
