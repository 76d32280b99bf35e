/*
 * Gson wrapper for a response holding a nullable profiles list.
 */
package pl.bralenor.mka.imka.entity.profile

import com.google.gson.annotations.SerializedName as b_2

data class ProfilesList(@b_2("profiles") val profilesList: List<Profile>?)
