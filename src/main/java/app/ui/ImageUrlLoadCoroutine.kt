/*
 * Runs fetchDataCoroutine for the URL with a new holder on the IO dispatcher, and only after it
 * returns runs imageLoadCoroutine with that same holder on the main thread.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lh.n_2

suspend fun loadImageUrl(imageUrl: String?, imageView: ImageView, context: Context) {
    val holder = n_2()

    withContext(Dispatchers.IO) {
        fetchDataCoroutine(holder, imageUrl)
    }

    withContext(Dispatchers.Main) {
        imageLoadCoroutine(context, imageView, holder)
    }
}
