package app.ticketing;

import app.vision.kb_2;

import java.util.ArrayList;

/**
 * Passes the list through i, not k as the error blocks do. The list holds transaction data
 * strings, not Ticket objects.
 */
public final class PostTicketListSuspend extends eh.f_2 implements kh.l_2 {

    public final androidx.lifecycle.c0_2 liveData;
    public final ArrayList list;

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        this.liveData.i(this.list);
        return yg.j_2.a;
    }

    public PostTicketListSuspend(androidx.lifecycle.c0_2 liveData, ArrayList list, ch.g_2 continuation) {
        super(1, continuation);
        this.liveData = liveData;
        this.list = list;
    }

    @Override
    public final ch.g_2 create(ch.g_2 continuation) {
        // Reuses the same list reference rather than a copy, so later changes to it are visible to
        // observers.
        return new PostTicketListSuspend(
                this.liveData,
                this.list,
                continuation
        );
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PostTicketListSuspend) create((ch.g_2) obj)).invokeSuspend(yg.j_2.a);
    }
}
