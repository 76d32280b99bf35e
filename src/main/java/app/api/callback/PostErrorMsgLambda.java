/*
 * Wraps a one-argument coroutine body that hands errorMsg to liveData when liveData is non-null.
 * create copies the captured values onto a fresh instance bound to the given Continuation. invoke
 * builds such a copy and runs its invokeSuspend with Unit, and invokeSuspend rethrows a failed
 * result before acting.
 */
package app.api.callback;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostErrorMsgLambda extends eh.f_2 implements kotlin.jvm.functions.Function1 {
    public final androidx.lifecycle.c0_2 liveData;
    public final ErrorMsg errorMsg;

    public PostErrorMsgLambda(androidx.lifecycle.c0_2 liveData, ErrorMsg errorMsg, kotlin.coroutines.Continuation completion) {
        this.liveData = liveData;
        this.errorMsg = errorMsg;
        super(1, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new PostErrorMsgLambda(liveData, errorMsg, completion);
    }

    @Override
    public final Object invoke(Object o) {
        PostErrorMsgLambda lambda = (PostErrorMsgLambda) create((kotlin.coroutines.Continuation) o);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        androidx.lifecycle.c0_2 liveData = this.liveData;
        // A null liveData makes the call a no-op rather than a NullPointerException.
        if (liveData != null) {
            liveData.k(errorMsg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
