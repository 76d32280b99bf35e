/*
 * Loads the given bitmap into the image view with Glide's circle-crop transform, and does nothing
 * if the activity behind the context is already destroyed.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.b_2 as Glide

suspend fun loadBitmap(
    context: Context,
    bitmap: Bitmap,
    imageView: ImageView
) {
    if (!(context as Activity).isDestroyed) {
        Glide.with(context.applicationContext)
            .f()
            .load(bitmap)
            .u(com.bumptech.glide.request.RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
