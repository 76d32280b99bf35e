package sicycle;

import app.vision.GeneralUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.ui.si.SIPeriodCycleTicketActivity;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.SiPeriodCycleTicketDao;

import suspension.SuspendLambdaBase;

/**
 * Run when the period-cycle ticket screen closes with "don't show again" checked: deletes every
 * stored period-cycle ticket, as the single-ticket screen's own "don't show again" deletes every
 * stored single ticket (WaitingForPaymentResultActivity's DialogCallback); the switch has already
 * written si_period_cycle_allow, so no new one is stored.
 */
public final class SaveNoShowBlock extends SuspendLambdaBase implements Function1 {
    public final SIPeriodCycleTicketActivity activity;

    public SaveNoShowBlock(SIPeriodCycleTicketActivity activity, Continuation completion) {
        super(1, completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);
        SiPeriodCycleTicketDao dao = activity.getWizardViewModel().coreRepository.periodCycleSingleTicketsDao;
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteAllStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SaveNoShowBlock(activity, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((SaveNoShowBlock) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
