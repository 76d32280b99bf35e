/*
 * Waits briefly and then moves the map camera to the saved location on the main thread.
 * invokeSuspend sleeps 100 ms on whatever thread runs this coroutine, then launches a
 * MoveCameraToLocationCoroutine on the Main dispatcher. create and invoke build a fresh instance
 * bound to the same activity for each run.
 */
package app.planner;

import app.ui.PostJourneyBlock;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;

public final class DelayedShowMapCoroutine extends eh.f_2 implements kotlin.jvm.functions.Function1 {

    public final PlannerChooseLocationActivity activity;

    public DelayedShowMapCoroutine(PlannerChooseLocationActivity plannerChooseLocationActivity, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.activity = plannerChooseLocationActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new DelayedShowMapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DelayedShowMapCoroutine) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        try {
            // Thread.sleep blocks the thread running this coroutine for 100 ms instead of
            // suspending it. If the sleep is interrupted, the catch below swallows the exception,
            // the camera move is never launched, and Unit is still returned.
            Thread.sleep(100L);
            PlannerChooseLocationActivity plannerChooseLocationActivity = this.activity;
            MoveCameraToLocationCoroutine moveCameraToLocationCoroutine = new MoveCameraToLocationCoroutine(plannerChooseLocationActivity, null);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The Maps SDK requires GoogleMap to be used from the main thread, so the camera move
            // goes to the Main dispatcher.
            BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(moveCameraToLocationCoroutine, null));
        } catch (InterruptedException unused) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
