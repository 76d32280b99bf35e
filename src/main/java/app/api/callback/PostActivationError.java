/*
 * A coroutine block that hands a fixed ErrorMsg to a c0_2 through its k method, or does nothing
 * when no c0_2 was given. create copies both fields into a new instance bound to the supplied
 * continuation.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import kotlin.coroutines.Continuation;
import eh.f_2;
import app.vision.kb_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostActivationError extends f_2 implements Function1 {
    public final c0_2 liveData;
    public final ErrorMsg errorMsg;

    public PostActivationError(c0_2 liveData, ErrorMsg errorMsg, Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PostActivationError(this.liveData, this.errorMsg, continuation);
    }

    /**
     * Creates a new instance carrying the same liveData and errorMsg for the given continuation,
     * runs it immediately and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        PostActivationError postActivationError = (PostActivationError) create(continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        postActivationError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kb_2.l(result);
        c0_2 liveData = this.liveData;
        // With a null liveData the block is a no-op. The errorMsg is passed on as stored, even
        // when it is null, because only the target is checked.
        if (liveData != null) {
            liveData.k(this.errorMsg);
        }
        return Unit.INSTANCE;
    }
}
