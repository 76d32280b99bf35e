/*
 * Runs TicketQrCoroutine for the ticket and authorization on the IO dispatcher with a newly made
 * holder. Then it runs QrBackgroundSetter on the main thread with that same holder, the image
 * view, the context and the animation. The main-thread step starts only after the IO step has
 * returned, so both use one holder in a fixed order.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import refs.CalendarHolder as n_2
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.Ticket

suspend fun loadTicketImage(
    ticket: Ticket,
    authorizeApplication: AuthorizeApplication,
    imageView: ImageView,
    context: Context,
    animationDrawable: Animatable
) {
    val holder = n_2()

    withContext(Dispatchers.IO) {
        TicketQrCoroutine(ticket, authorizeApplication, holder, null).invoke(this, null)
    }

    withContext(Dispatchers.Main) {
        QrBackgroundSetter(imageView, context, holder, animationDrawable, null).invoke(this, null)
    }
}
