/*
 * Applies the Drawable held in holder.value as a view's background and hands the same Drawable to
 * an optional notification and event so they keep it too. b builds a fresh copy through create and
 * runs invokeSuspend on that copy at once, returning Unit. holder.value must already hold a
 * Drawable (or null) when the body runs, because it is cast without a check.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.vision.GeneralUtils;
import kotlinx.coroutines.CoroutineScope;

import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;

import coroutine.SuspendLambdaBase;
import holder.CalendarHolder;

public final class BackgroundSetter extends SuspendLambdaBase implements kh.p_2 {
    public final View view;
    public final CalendarHolder holder;
    public final SpecialNotification notification;
    public final Event event;

    public BackgroundSetter(View view, CalendarHolder calendarHolder, SpecialNotification specialNotification, Event event, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.holder = calendarHolder;
        this.notification = specialNotification;
        this.event = event;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        BackgroundSetter setter = (BackgroundSetter) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BackgroundSetter(view, holder, notification, event, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);

        // Clipping to the outline keeps the new background inside the view's outline shape instead
        // of drawing past it.
        view.setClipToOutline(true);
        view.setBackground((Drawable) holder.value);

        SpecialNotification notif = notification;
        // Notification and event are each optional: a null one is skipped, and when both are
        // present they receive the same Drawable instance the view shows.
        if (notif != null) {
            notif.setDrawable((Drawable) holder.value);
        }
        Event evt = event;
        if (evt != null) {
            evt.setDrawable((Drawable) holder.value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
