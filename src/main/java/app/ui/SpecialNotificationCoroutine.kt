/*
 * Runs BlurBitmapTask for the image URL on the IO dispatcher, then runs BackgroundSetter for the
 * view on the main thread. The second step starts only after the first has returned. Both steps
 * receive the same CalendarHolder passed in by the caller.
 */
package app.ui

import android.content.Context
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import holder.CalendarHolder
import pl.bralenor.mka.imka.entity.event.Event
import pl.bralenor.mka.imka.response.notification.SpecialNotification

suspend fun loadSpecialNotification(
    holder: CalendarHolder,
    context: Context,
    imageUrl: String?,
    view: View,
    specialNotification: SpecialNotification,
    safeNotification: Event
) {
    withContext(Dispatchers.IO) {
        BlurBitmapTask(holder, context, imageUrl, null).invoke(this, null)
    }

    withContext(Dispatchers.Main) {
        BackgroundSetter(view, holder, specialNotification, safeNotification, null).invoke(this, null)
    }
}
