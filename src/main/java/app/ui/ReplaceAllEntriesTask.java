/*
 * Two-argument suspend block that runs the VehiclesDao clear statement in one transaction, then
 * inserts entries in a second. Because the steps commit separately, a failure during the insert
 * leaves the clear already committed. A null list only clears.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;

import app.parking.dao.VehiclesDao;

import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function2;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.List;

public final class ReplaceAllEntriesTask extends SuspendLambdaBase implements Function2 {
    public final VehiclesDao dao;
    public final List entries;

    public ReplaceAllEntriesTask(VehiclesDao vehiclesDao, List list, Continuation continuation) {
        super(2, continuation);
        this.dao = vehiclesDao;
        this.entries = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplaceAllEntriesTask(this.dao, this.entries, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceAllEntriesTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        VehiclesDao vehiclesDao = this.dao;
        vehiclesDao.database.assertNotSuspendingTransaction();
        // The clear statement is released in finally after endTransaction, so it goes back to its
        // adapter even when executeUpdateDelete throws. Without setTransactionSuccessful the
        // transaction rolls back.
        SupportSQLiteStatement statement = vehiclesDao.clearAdapter.acquire();
        vehiclesDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            vehiclesDao.database.setTransactionSuccessful();
        } finally {
            vehiclesDao.database.endTransaction();
            vehiclesDao.clearAdapter.release(statement);
        }
        List list = this.entries;
        if (list != null) {
            // The whole list goes to insertAdapter inside one transaction, so a failure commits
            // none of the entries.
            vehiclesDao.database.assertNotSuspendingTransaction();
            vehiclesDao.database.beginTransaction();
            try {
                vehiclesDao.insertAdapter.insert(list);
                vehiclesDao.database.setTransactionSuccessful();
            } finally {
                vehiclesDao.database.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
