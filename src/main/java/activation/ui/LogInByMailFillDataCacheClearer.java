/*
 * A one-argument suspend block that clears Glide's disk cache for the fill-data screen.
 * LogInByMailFillDataResultHandler wraps it in a PostJourneyBlock and launches it on the IO
 * dispatcher once authorization succeeds.
 */
package activation.ui;

import app.vision.GeneralUtils;

import com.bumptech.glide.Glide;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity;

public final class LogInByMailFillDataCacheClearer extends SuspendLambdaBase implements Function1 {
    public final LogInByMailFillDataActivity activity;

    public LogInByMailFillDataCacheClearer(LogInByMailFillDataActivity logInByMailFillDataActivity, Continuation continuation) {
        // The activity is kept only as the Context that Glide.get needs.
        super(1, continuation);
        this.activity = logInByMailFillDataActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // create makes a new instance bound to the given continuation, and its body runs
        // immediately with Unit as the resume value.
        LogInByMailFillDataCacheClearer logInByMailFillDataCacheClearer = (LogInByMailFillDataCacheClearer) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        logInByMailFillDataCacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwIfFailed is applied to the resume value before any cache work starts.
        GeneralUtils.throwIfFailed(obj);
        // Glide's clearDiskCache blocks on disk I/O, so it belongs off the main thread.
        Glide.get(this.activity).clearDiskCache();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LogInByMailFillDataCacheClearer(this.activity, continuation);
    }
}
