package app.ui

import android.content.Context
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lh.n_2
import pl.bralenor.mka.imka.entity.event.Event
import pl.bralenor.mka.imka.response.notification.SpecialNotification

/**
 * The caller's holder receives the blurred bitmap on IO; the background is then set from it on
 * Main.
 */
suspend fun loadSpecialNotification(
    holder: n_2,
    context: Context,
    imageUrl: String?,
    view: View,
    specialNotification: SpecialNotification,
    safeNotification: Event
) {
    withContext(Dispatchers.IO) {
        blurBitmapTask(holder, context, imageUrl)
    }

    withContext(Dispatchers.Main) {
        backgroundSetter(view, holder, specialNotification, safeNotification)
    }
}
