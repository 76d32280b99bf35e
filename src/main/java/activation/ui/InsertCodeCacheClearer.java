/*
 * A one-argument suspend block that clears Glide's disk cache for the insert-code screen.
 * InsertCodeResultHandler wraps it in a PostJourneyBlock and launches it on the IO dispatcher
 * after a successful authorization.
 */
package activation.ui;

import app.vision.GeneralUtils;

import com.bumptech.glide.Glide;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;

public final class InsertCodeCacheClearer extends SuspendLambdaBase implements Function1 {
    public final InsertCodeActivity activity;

    public InsertCodeCacheClearer(InsertCodeActivity insertCodeActivity, Continuation continuation) {
        super(1, continuation);
        this.activity = insertCodeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // create builds a fresh copy bound to the given continuation, and its body runs at once,
        // so each launch works on its own instance.
        InsertCodeCacheClearer insertCodeCacheClearer = (InsertCodeCacheClearer) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        insertCodeCacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through throwIfFailed before the cache is touched.
        GeneralUtils.throwIfFailed(obj);
        // Glide's clearDiskCache does blocking disk work, which is why it runs here rather than on
        // the main thread.
        Glide.get(this.activity).clearDiskCache();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new InsertCodeCacheClearer(this.activity, continuation);
    }
}
