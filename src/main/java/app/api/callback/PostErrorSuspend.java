/*
 * Coroutine block that, when invoked, hands its stored ErrorMsg to liveData. Unlike its sibling
 * variants it has no null check, so a null liveData makes invokeSuspend throw
 * NullPointerException.
 */
package app.api.callback;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostErrorSuspend
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final ErrorMsg errorMsg;
    public final androidx.lifecycle.c0_2 liveData;

    public PostErrorSuspend(androidx.lifecycle.c0_2 mutableLiveData, ErrorMsg errorMsg, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.liveData = mutableLiveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new PostErrorSuspend(this.liveData, this.errorMsg, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // create copies both fields into a new instance for the passed continuation, and that copy
        // is what runs the body.
        return ((PostErrorSuspend)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        this.liveData.k(this.errorMsg);
        return kotlin.Unit.INSTANCE;
    }
}
