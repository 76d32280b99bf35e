/*
 * Pairs a non-null Android Drawable with a non-null Uri in one value.
 */
package pl.bralenor.mka.imka.entity

import android.graphics.drawable.Drawable
import android.net.Uri

data class DrawableAndUri (
        val drawable: Drawable,
        val uri: Uri
)
