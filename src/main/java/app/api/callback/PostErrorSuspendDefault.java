/*
 * Coroutine block that hands a stored ErrorMsg to a live data object when run, and skips the
 * hand-off when the live data is null. Each invoke goes through create, which builds a new
 * instance with the same liveData and errorMsg bound to the passed continuation.
 */
package app.api.callback;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostErrorSuspendDefault
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final ErrorMsg errorMsg;
    public final androidx.lifecycle.c0_2 liveData;

    public PostErrorSuspendDefault(androidx.lifecycle.c0_2 mutableLiveData, ErrorMsg errorMsg, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.liveData = mutableLiveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new PostErrorSuspendDefault(this.liveData, this.errorMsg, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((PostErrorSuspendDefault)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        // The field is read into a local once, so the null check and the call see the same
        // reference.
        androidx.lifecycle.c0_2 liveData = this.liveData;
        if (liveData != null) {
            liveData.k(this.errorMsg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
