/*
 * Runs one storage action when called and then reports a message. Action 0 inserts a vehicle
 * through insertAdapter.F, action 1 passes the vehicle to mutationAdapter.handle, and any other
 * action deletes an account through AccountDao2.deleteAccount. Each vehicle action calls
 * database.b() and database.c(), then runs its adapter call inside a try whose finally calls
 * database.k(), with database.p() only after the adapter call returns. Once the action finishes
 * without throwing, message goes to errorMsg.i and call returns Unit.
 */
package app.ui;

import proto.PreconditionsUtil;

import java.util.concurrent.Callable;

import androidx.lifecycle.c0_2;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

public final class DaoCallable implements Callable {
    public final int action;
    /**
     * Holds the VehiclesDao for actions 0 and 1 but the Account for the account constructor, so
     * call reads it back with a cast chosen by action.
     */
    public final Object dao;
    public final c0_2 errorMsg;
    public final ErrorMsg message;
    public final Object item;

    /**
     * a must be 0 or 1. Any other value reaches the default case, which casts the VehiclesDao to
     * Account and fails.
     */
    public DaoCallable(VehiclesDao vehicleDao, VehiclesItem vehicle, c0_2 _errorMsg,
                       ErrorMsg errorMsg, int a) {
        this.action = a;
        this.dao = vehicleDao;
        this.item = vehicle;
        this.errorMsg = _errorMsg;
        this.message = errorMsg;
    }

    /**
     * Fixes action to 2 and stores account in dao and accountDao in item, the reverse of their
     * names. The default case reads them back in that same swapped order.
     */
    public DaoCallable(c0_2 _errorMsg, AccountDao accountDao ,
                       Account a, ErrorMsg errorMsg) {
        this.action = 2;
        this.dao = a;
        this.errorMsg = _errorMsg;
        this.message = errorMsg;
        this.item = accountDao;
    }

    @Override
    public final Object call() {
        switch (this.action) {
            case 0: {
                VehiclesDao vehicleDao = (VehiclesDao) this.dao;
                VehiclesItem vehicle = (VehiclesItem) this.item;
                c0_2 _errorMsg = this.errorMsg;
                ErrorMsg errorMsg = this.message;

                PreconditionsUtil.checkNotNullParam(vehicleDao, "$vehicleDao");
                PreconditionsUtil.checkNotNullParam(vehicle, "$vehicle");
                PreconditionsUtil.checkNotNullParam(_errorMsg, "$_errorMsg");
                PreconditionsUtil.checkNotNullParam(errorMsg, "$errorMsg");

                vehicleDao.database.b();
                vehicleDao.database.c();
                try {
                    vehicleDao.insertAdapter.F(vehicle);
                    vehicleDao.database.p();
                } finally {
                    vehicleDao.database.k();
                }

                _errorMsg.i(errorMsg);
                break;
            }
            case 1: {
                VehiclesDao vehicleDao2 = (VehiclesDao) this.dao;
                VehiclesItem vehicle2 = (VehiclesItem) this.item;
                c0_2 _errorMsg2 = this.errorMsg;
                ErrorMsg errorMsg2 = this.message;

                PreconditionsUtil.checkNotNullParam(vehicleDao2, "$vehicleDao");
                PreconditionsUtil.checkNotNullParam(vehicle2, "$vehicle");
                PreconditionsUtil.checkNotNullParam(_errorMsg2, "$_errorMsg");
                PreconditionsUtil.checkNotNullParam(errorMsg2, "$errorMsg");

                vehicleDao2.database.b();
                vehicleDao2.database.c();
                try {
                    vehicleDao2.mutationAdapter.handle(vehicle2);
                    vehicleDao2.database.p();
                } finally {
                    vehicleDao2.database.k();
                }

                _errorMsg2.i(errorMsg2);
                break;
            }
            default: {
                Account account = (Account) this.dao;
                c0_2 _errorMsg3 = this.errorMsg;
                ErrorMsg errorMsg3 = this.message;
                AccountDao accountDao3 = (AccountDao) this.item;

                PreconditionsUtil.checkNotNullParam(account, "$account");
                PreconditionsUtil.checkNotNullParam(_errorMsg3, "$_errorMsg");
                PreconditionsUtil.checkNotNullParam(errorMsg3, "$errorMsg");
                PreconditionsUtil.checkNotNullParam(accountDao3, "$accountDao");

                ((AccountDao2) accountDao3).deleteAccount(account);

                _errorMsg3.i(errorMsg3);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
