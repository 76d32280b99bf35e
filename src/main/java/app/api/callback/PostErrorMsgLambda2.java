/*
 * Runs the same steps as PostErrorMsgLambda: a coroutine body that rethrows any failure carried in
 * its argument, then hands errorMsg to liveData if liveData is non-null. invoke creates a fresh
 * copy through create with the given Continuation and runs it with Unit, returning Unit whatever
 * invokeSuspend returns.
 */
package app.api.callback;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostErrorMsgLambda2 extends eh.f_2 implements kotlin.jvm.functions.Function1 {
    public final androidx.lifecycle.c0_2 liveData;
    public final ErrorMsg errorMsg;

    public PostErrorMsgLambda2(androidx.lifecycle.c0_2 liveData, ErrorMsg errorMsg, kotlin.coroutines.Continuation completion) {
        this.liveData = liveData;
        this.errorMsg = errorMsg;
        super(1, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new PostErrorMsgLambda2(liveData, errorMsg, completion);
    }

    @Override
    public final Object invoke(Object o) {
        PostErrorMsgLambda2 lambda = (PostErrorMsgLambda2) create((kotlin.coroutines.Continuation) o);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        androidx.lifecycle.c0_2 liveData = this.liveData;
        // With no liveData the error is dropped silently.
        if (liveData != null) {
            liveData.k(errorMsg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
