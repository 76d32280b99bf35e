/*
 * Coroutine block that passes its ErrorMsg to liveData when it runs and does nothing if liveData
 * is null, so callers may build it without a live data object. invoke never reuses this instance:
 * create makes a copy bound to the new continuation, and the copy runs.
 */
package app.api.callback;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostErrorSuspendNullable
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final ErrorMsg errorMsg;
    public final androidx.lifecycle.c0_2 liveData;

    public PostErrorSuspendNullable(androidx.lifecycle.c0_2 mutableLiveData, ErrorMsg errorMsg, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.liveData = mutableLiveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new PostErrorSuspendNullable(this.liveData, this.errorMsg, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((PostErrorSuspendNullable)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        // A single read of the field serves both the null test and the hand-off below.
        androidx.lifecycle.c0_2 liveData = this.liveData;
        if (liveData != null) {
            liveData.k(this.errorMsg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
