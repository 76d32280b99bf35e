/*
 * A suspend block that ActivationObserver launches on the background dispatcher in its non-zero
 * mode; it runs to completion in one step, acting on the SetPinActivity it was built with.
 */
package activation.ui;

import com.bumptech.glide.b_2;
import app.vision.GeneralUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import suspending.SuspendLambdaBase;

public final class ClearCacheCoroutine extends SuspendLambdaBase implements Function1 {
    public final SetPinActivity activity;

    public ClearCacheCoroutine(SetPinActivity activity, Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
    }

    /**
     * Each run gets a fresh instance bound to the same activity and to the given continuation.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearCacheCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ClearCacheCoroutine coroutine = (ClearCacheCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // Runs synchronously; the result of invokeSuspend is ignored and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result is checked with throwIfFailed before any work is done.
        GeneralUtils.throwIfFailed(obj);
        b_2.c(this.activity).a();
        return Unit.INSTANCE;
    }
}
