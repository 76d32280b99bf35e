/*
 * Bundles the current-profile record with its full Profile as one Parcelable.
 */
package pl.bralenor.mka.imka.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileDisplay(val currentProfile: CurrentProfile,
                          val profile: Profile) : Parcelable
