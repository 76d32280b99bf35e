/*
 * Coroutine step for MainActivity that schedules a MainActivityTimerTask with selector 1 to run
 * once, about one second later. Each invoke makes a fresh copy bound to the given continuation and
 * runs its body at once, returning Unit without suspending.
 */
package app.ui.handlers;

import app.vision.GeneralUtils;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.ui.MainActivity;

public final class DelayedTaskCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MainActivity activity;

    public DelayedTaskCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(1, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(Continuation continuation) {
        return new DelayedTaskCoroutine(this.activity, continuation);
    }

    public final Object invoke(Object obj) {
        DelayedTaskCoroutine delayedTaskCoroutine = (DelayedTaskCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        delayedTaskCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // A new Timer is created per call with its own background thread, so the task runs off the
        // main thread.
        final Timer timer = new Timer();
        final MainActivityTimerTask task = new MainActivityTimerTask(this.activity, 1);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // Cancelling in finally ends the timer's thread after the single run, even if
                    // the task throws.
                    timer.cancel();
                }
            }
        }, 1000L);
        return Unit.INSTANCE;
    }
}
