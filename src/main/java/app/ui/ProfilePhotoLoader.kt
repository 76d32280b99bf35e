/*
 * Loads a profile photo file into the image view with Glide, circle-cropped and without Glide's
 * disk cache. The context must be an Activity, and nothing is loaded once that activity is
 * destroyed.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.b_2 as Glide
import java.io.File

suspend fun loadProfilePhoto(
    context: Context,
    profilePhotoFile: File,
    photoImageView: ImageView
) {
    if (!(context as Activity).isDestroyed) {
        Glide.with(context)
            .m()
            .load(profilePhotoFile)
            .n()
            .d(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .u(com.bumptech.glide.request.RequestOptions.circleCropTransform())
            .into(photoImageView)
    }
}
