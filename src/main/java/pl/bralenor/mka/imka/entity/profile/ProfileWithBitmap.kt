/*
 * Pairs a Profile with a Bitmap that may be null.
 */
package pl.bralenor.mka.imka.entity.profile

import android.graphics.Bitmap

data class ProfileWithBitmap(val profile: Profile, val bitmap: Bitmap?)
