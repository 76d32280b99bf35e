/*
 * Replaces all stored tickets with those in an IMKATicket and optionally saves a token, as a
 * one-shot coroutine body. invokeSuspend first runs the DAO's delete statement. It then numbers
 * the incoming tickets, passes three fields of each through AppSupport.tokenInstance.encryptString
 * and inserts the list. Last, it writes token under key in SharedPreferences. invoke uses create
 * to build a fresh copy for the given continuation and runs invokeSuspend on it directly.
 */
package app.ui;

import android.content.SharedPreferences;

import app.sdk.AppSupport;
import app.storage.TicketDao;

import app.vision.kb_2;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.text.TextUtils;
import kotlin.coroutines.Continuation;
import eh.f_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.IMKATicket;
import pl.bralenor.mka.imka.entity.Ticket;

public final class UpdateTicketsCoroutine extends f_2 implements Function1 {
    public final TicketDao ticketDao;
    public final IMKATicket ticket;
    public final String token;
    public final SharedPreferences preferences;
    public final String key;

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        TicketDao ticketDao = this.ticketDao;
        ticketDao.database.b();
        // The delete runs even when ticket is null or holds no tickets, so such a call leaves the
        // table empty. The statement is released in the finally block with k, whether or not it
        // throws.
        SupportSQLiteStatement deleteStmt = ticketDao.__deleteAdapterOfTicket_1.acquire();
        ticketDao.database.c();
        try {
            deleteStmt.executeUpdateDelete();
            ticketDao.database.p();
        } finally {
            ticketDao.database.k();
            ticketDao.__deleteAdapterOfTicket_1.release(deleteStmt);
        }
        IMKATicket iMKATicket = this.ticket;
        if ((iMKATicket != null ? iMKATicket.getTickets() : null) != null) {
            List<Ticket> ticket2 = this.ticket.getTickets();
            if (!ticket2.isEmpty()) {
                // Number the tickets from 1 and encrypt their sensitive fields before storing
                long id = 1;
                // Null entries are skipped without using up an id: for [A, null, B], A gets 1 and
                // B gets 2. The list, nulls included, is then passed to the insert adapter
                // unchanged.
                for (Ticket it : ticket2) {
                    if (it != null) {
                        it.setId(id);
                        id += 1;

                        String validFromDate = it.getValidFromDate();
                        if (validFromDate != null) {
                            // Ticket objects are changed in place, so the caller's IMKATicket
                            // holds the converted strings afterwards; a null field stays null.
                            it.setValidFromDate(AppSupport.tokenInstance.encryptString(validFromDate));
                        } else {
                            it.setValidFromDate((String) null);
                        }

                        String validToDate = it.getValidToDate();
                        if (validToDate != null) {
                            it.setValidToDate(AppSupport.tokenInstance.encryptString(validToDate));
                        } else {
                            it.setValidToDate((String) null);
                        }

                        String serverSignature = it.getServerSignature();
                        if (serverSignature != null) {
                            it.setServerSignature(AppSupport.tokenInstance.encryptString(serverSignature));
                        } else {
                            it.setServerSignature((String) null);
                        }
                    }
                }
                // The insert has its own c/p/k bracket after the delete bracket, so an exception
                // here leaves the table already emptied.
                TicketDao ticketDao2 = this.ticketDao;
                ticketDao2.database.b();
                ticketDao2.database.c();
                try {
                    ticketDao2.__insertionAdapterOfTicket.D(ticket2);
                    ticketDao2.database.p();
                } finally {
                    ticketDao2.database.k();
                }
            }
        }
        // A null or empty token or null preferences skip saving. Each link of the editor chain is
        // null-checked, and apply queues the write without waiting for it.
        if (!TextUtils.isEmpty(this.token)) {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor putString = edit.putString(this.key, this.token);
                    if (putString != null) {
                        putString.apply();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public UpdateTicketsCoroutine(TicketDao ticketDao, IMKATicket ticket, String token, SharedPreferences preferences, String key, Continuation continuation) {
        super(1, continuation);
        this.ticketDao = ticketDao;
        this.ticket = ticket;
        this.token = token;
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {
        UpdateTicketsCoroutine coroutine = (UpdateTicketsCoroutine) create((Continuation) o);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UpdateTicketsCoroutine(this.ticketDao, this.ticket, this.token, this.preferences, this.key, continuation);
    }
}
