/*
 * Suspendable body that hands the ArrayList of transaction data strings gathered by
 * FetchTransactionStatusSuspend to its c0_2 holder. It calls i, unlike the error-posting bodies,
 * which call k.
 */
package app.ticketing;

import app.vision.kb_2;

import java.util.ArrayList;

public final class PostTicketListSuspend extends eh.f_2 implements kotlin.jvm.functions.Function1 {

    public final androidx.lifecycle.c0_2 liveData;
    public final ArrayList list;

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        this.liveData.i(this.list);
        return kotlin.Unit.INSTANCE;
    }

    public PostTicketListSuspend(androidx.lifecycle.c0_2 liveData, ArrayList list, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        // Keeps the caller's list reference, so the holder receives the very ArrayList the fetch
        // loop filled.
        this.list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new PostTicketListSuspend(
                this.liveData,
                this.list,
                continuation
        );
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PostTicketListSuspend) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
