/*
 * A coroutine body that takes a bitmap from the holder and, if one is present, launches a UI task
 * for it on the main dispatcher. invoke builds a fresh copy through create and runs the body once
 * on the calling thread. A null bitmap ends the body with no effect.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.dispatch2.AppDispatchers;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import kotlin.coroutines.Continuation;
import lambdas.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import refs.CalendarHolder;
import proto.PreconditionsUtil;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;

public final class QrImageLoader extends SuspendLambdaBase implements Function1 {
    public final CalendarHolder $calendarHolder;
    public final Context $context;
    public final ImageView $iv;

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);

        // The holder's value is read as a Bitmap at run time, so it must already be filled when
        // this body runs.
        Bitmap bitmap = (Bitmap) this.$calendarHolder.value;
        if (bitmap != null) {
            Context context = this.$context;
            ImageView view = this.$iv;

            PreconditionsUtil.checkNotNullParam(context, "context");
            PreconditionsUtil.checkNotNullParam(view, "iv");

            // The task is wrapped in a PostJourneyBlock and started on a scope created over
            // Dispatchers.getMain(); this body does not wait for it.
            QrImageTask task = new QrImageTask(context, bitmap, view, null);

            CoroutineDispatcher dispatcher = AppDispatchers.main;
            PostJourneyBlock clickListener = new PostJourneyBlock(task, null);

            CoroutineLauncher.launch$default(GeneralUtils.createScope(Dispatchers.getMain()), null, clickListener, 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        CalendarHolder calendarHolder = this.$calendarHolder;
        return new QrImageLoader(this.$context, this.$iv, completion, calendarHolder);
    }

    @Override
    public final Object invoke(Object p1) {
        QrImageLoader loader = (QrImageLoader) create((Continuation) p1);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    /**
     * The parameter order differs from the field order; create passes context, view, completion
     * and holder in exactly this order.
     */
    public QrImageLoader(Context context, ImageView imageView, Continuation completion, CalendarHolder calendarHolder) {
        super(1, completion);
        this.$calendarHolder = calendarHolder;
        this.$context = context;
        this.$iv = imageView;
    }
}
