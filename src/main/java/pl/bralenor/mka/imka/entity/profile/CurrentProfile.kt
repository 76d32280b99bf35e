/*
 * Pairs a record id, defaulting to 1, with the chosen profile's id.
 */
package pl.bralenor.mka.imka.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentProfile(val currentProfileId: Int = 1,
                          var profileId: Long) : Parcelable
