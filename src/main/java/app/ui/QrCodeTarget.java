/*
 * An image-load target that, when a load is about to start, either only signals a lifecycle
 * callback or starts building the ticket's code image. If a minimum date was given and the current
 * time is past it, the callback's onStart2 runs. Otherwise it launches a FieldSource coroutine
 * with the ticket, the authorization data, the image view, the context and the animation, and does
 * not wait for it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.callbacks2.LifecycleCallback2;
import kotlinx.coroutines.GlobalScope;
import app.vision.CoroutineLauncher;

import proto.PreconditionsUtil;

import java.util.Calendar;

import calendar.CalendarUtils;
import imageload.ImageTarget;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Ticket;

public final class QrCodeTarget extends ImageTarget {
    /**
     * Optional cut-off time; when it is null, the coroutine is always launched.
     */
    public final Calendar $minDate;
    public final LifecycleCallback2 $callback;
    public final Animatable $setter;
    public final Ticket $ticket;
    public final AuthorizeApplication $authorizeApplication;
    public final ImageView $imageView;
    public final Context $context;

    public QrCodeTarget(Calendar calendar, LifecycleCallback2 lifecycleCallback, Animatable animatable,
                        Ticket ticket, AuthorizeApplication authorizeApplication, ImageView imageView,
                        Context context) {
        this.$minDate = calendar;
        this.$callback = lifecycleCallback;
        this.$setter = animatable;
        this.$ticket = ticket;
        this.$authorizeApplication = authorizeApplication;
        this.$imageView = imageView;
        this.$context = context;
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
        Calendar currentCalendar = CalendarUtils.getCalendar("getInstance()");

        // compareTo above zero means strictly later, so a current time equal to the cut-off still
        // launches.
        if (this.$minDate != null && currentCalendar.getTime().compareTo(this.$minDate.getTime()) > 0) {
            if (this.$callback != null) {
                // With a null callback, nothing happens at all once the cut-off has passed.
                this.$callback.onStart2();
            }
        } else {
            Animatable setter = this.$setter;
            Ticket ticket = this.$ticket;
            AuthorizeApplication authorizeApplication = this.$authorizeApplication;
            ImageView imageView = this.$imageView;
            Context context = this.$context;

            // All five captured values must be non-null before the launch.
            PreconditionsUtil.checkNotNullParam(setter, "<this>");
            PreconditionsUtil.checkNotNullParam(ticket, "ticket");
            PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
            PreconditionsUtil.checkNotNullParam(imageView, "ivQrCode");
            PreconditionsUtil.checkNotNullParam(context, "context");

            // Launched on GlobalScope.INSTANCE. This method returns without waiting for
            // it.
            CoroutineLauncher.launch$default(GlobalScope.INSTANCE, null, new FieldSource(ticket, authorizeApplication, imageView, context, setter, null), 3);
        }
    }
}
