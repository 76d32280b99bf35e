/*
 * Gson wrapper for a response holding a nullable profileUsers list.
 */
package pl.bralenor.mka.imka.entity.profile

import com.google.gson.annotations.SerializedName as b_2

data class ProfileUsersList(@b_2("profileUsers") val profileUsersList: List<User>?)
