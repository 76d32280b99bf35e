package activation.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.dispatch2.m0_2;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.ui.ReplaceAllEntriesTask;
import app.vision.cb_2;

import pl.bralenor.mka.imka.entity.Account;

/**
 * The log-in chain's case (task 2) of app.work2.BackgroundActionTask, which cannot compile until its
 * other jobs' library parts are joined: the account the backend sent is stored, and its vehicles
 * replace the stored ones in a coroutine that is not awaited.
 */
public final class BackgroundActionTask implements Callable<Unit> {
    public final int taskId;
    public final Object param1;
    public final Object param2;
    public final Object param3;

    public BackgroundActionTask(Object p1, Object p2, Object p3, int taskId) {
        if (taskId != 2) {
            throw new IllegalArgumentException("task " + taskId + " belongs to a screen not built yet");
        }
        this.taskId = taskId;
        this.param1 = p1;
        this.param2 = p2;
        this.param3 = p3;
    }

    @Override
    public Unit call() {
        AccountDao accountDao = (AccountDao) param1;
        Account account = (Account) param2;
        VehiclesDao vehicleDao = (VehiclesDao) param3;
        ((AccountDao2) accountDao).insertAccount(account);
        cb_2.d(m0_2.b, null, new ReplaceAllEntriesTask(vehicleDao, account.getVehicles(), null), 3);
        return Unit.INSTANCE;
    }
}
