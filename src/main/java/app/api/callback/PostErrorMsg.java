/*
 * A coroutine block built like PostActivationError: invokeSuspend passes the stored ErrorMsg to
 * liveData.k and returns Unit.INSTANCE. create copies both fields for each new continuation.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import kotlin.coroutines.Continuation;
import eh.f_2;
import app.vision.kb_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostErrorMsg extends f_2 implements Function1 {
    public final c0_2 liveData;
    public final ErrorMsg errorMsg;

    public PostErrorMsg(c0_2 liveData, ErrorMsg errorMsg, Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PostErrorMsg(this.liveData, this.errorMsg, continuation);
    }

    /**
     * Builds a fresh copy bound to the given continuation, runs it at once and always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        PostErrorMsg postErrorMsg = (PostErrorMsg) create(continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        postErrorMsg.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kb_2.l(result);
        c0_2 liveData = this.liveData;
        // Only the target is checked for null. A null errorMsg is still passed on, while a null
        // liveData skips the call entirely.
        if (liveData != null) {
            liveData.k(this.errorMsg);
        }
        return Unit.INSTANCE;
    }
}
