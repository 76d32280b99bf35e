/*
 * Suspendable body that hands one ErrorMsg to a c0_2 holder through k.
 * FetchTransactionStatusSuspend launches it when a status reply falls outside the 2xx range, with
 * code -1 and the generic communication-error text.
 */
package app.ticketing;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class PostServerErrorFailSuspend extends eh.f_2 implements kotlin.jvm.functions.Function1 {

    public final androidx.lifecycle.c0_2 liveData;
    public final ErrorMsg errorMsg;

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        this.liveData.k(this.errorMsg);
        return kotlin.Unit.INSTANCE;
    }

    public PostServerErrorFailSuspend(androidx.lifecycle.c0_2 liveData, ErrorMsg errorMsg, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.errorMsg = errorMsg;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // Keeps both references and swaps only the continuation.
        return new PostServerErrorFailSuspend(this.liveData, this.errorMsg, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PostServerErrorFailSuspend) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
