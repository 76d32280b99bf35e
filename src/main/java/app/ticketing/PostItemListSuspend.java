/*
 * Suspendable body that passes a stored List to a c0_2 holder via k. It matches
 * PostTicketListSuspend, except that it accepts any List and calls k where that class calls i.
 */
package app.ticketing;

import app.vision.kb_2;

import java.util.List;

public final class PostItemListSuspend extends eh.f_2 implements kotlin.jvm.functions.Function1 {

    public final androidx.lifecycle.c0_2 liveData;
    public final List list;

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        // The list handed over is the reference stored at construction, so any later change its
        // owner makes to it stays visible to the holder.
        this.liveData.k(this.list);
        return kotlin.Unit.INSTANCE;
    }

    public PostItemListSuspend(androidx.lifecycle.c0_2 liveData, List list, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new PostItemListSuspend(this.liveData, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PostItemListSuspend) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
