/*
 * Handles a fired ticket reminder: if the ticket id still matches a stored period-cycle ticket,
 * the alarm stored for that id is deleted and a purchase-reminder notification is shown that
 * targets the period-cycle ticket screen. invokeSuspend does this synchronously; create and invoke
 * wrap it as a one-argument coroutine lambda that runs a fresh copy with Unit.
 */
package app.beacon3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.service.MyIntentService;
import pl.bralenor.mka.imka.ui.si.SIPeriodCycleTicketActivity;

import proto.PreconditionsUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.SiDao;
import storage.SiPeriodCycleTicketDao;

import suspension.SuspendLambdaBase;


import app.vision.GeneralUtils;

import app.wizard.WizardUtils;

public final class TicketReminderCoroutine extends SuspendLambdaBase implements Function1 {

    public final MyIntentService service;
    public final long ticketId;

    public TicketReminderCoroutine(MyIntentService service, long ticketId, Continuation completion) {
        super(1, completion);
        this.service = service;
        this.ticketId = ticketId;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        GeneralUtils.throwIfFailed($result);
        SiPeriodCycleTicketDao tmpSdd = this.service.siDao;
        if (tmpSdd == null) {
            PreconditionsUtil.throwLateinitError("siPeriodCycleSingleTicketsDao");
            throw null;
        }
        // When no ticket matches the id, no alarm is deleted, no notification is shown and Unit is
        // returned.
        if (tmpSdd.findTicketByDay(this.ticketId) != null) {
            SiDao tmpSad = this.service.siAlarmDao;
            if (tmpSad == null) {
                PreconditionsUtil.throwLateinitError("siAlarmDao");
                throw null;
            }
            long alarmTicketId = this.ticketId;
            // delete the stored alarm for this ticket in a transaction
            tmpSad.database.assertNotSuspendingTransaction();
            // The shared prepared statement is released in finally even on failure, and
            // endTransaction rolls back when setTransactionSuccessful was not reached.
            SupportSQLiteStatement statement = tmpSad.deleteByIdStatement.acquire();
            statement.bindLong(1, alarmTicketId);
            tmpSad.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                tmpSad.database.setTransactionSuccessful();
            } finally {
                tmpSad.database.endTransaction();
                tmpSad.deleteByIdStatement.release(statement);
            }
            WizardUtils notifier = WizardUtils.notifier;
            MyIntentService intentService = this.service;
            long id = this.ticketId;
            String message = intentService.getString(R.string.ticket_purchase_reminder);
            PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.ticket_purchase_reminder)");
            // Passes the ticket id, the localized reminder text and null for the extra argument,
            // with SIPeriodCycleTicketActivity as the target screen.
            notifier.showNotification(intentService, id, message, null, SIPeriodCycleTicketActivity.class);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation value) {
        return new TicketReminderCoroutine(this.service, this.ticketId, value);
    }

    @Override
    public final Object invoke(Object value) {
        TicketReminderCoroutine coroutine = (TicketReminderCoroutine) this.create((Continuation) value);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
