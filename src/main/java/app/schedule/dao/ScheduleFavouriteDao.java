/*
 * Adds to the schedule DAO base one write that runs a pooled prepared statement of
 * app.storage.ScheduleFavouriteDao with a favourite's route and stop ids.
 */
package app.schedule.dao;

import android.content.SharedPreferences;

import app.parking.dao.ParkedVehicleDao;

import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

public final class ScheduleFavouriteDao extends ScheduleDaoBase {
    public final app.storage.ScheduleFavouriteDao favouriteDao;

    public final void insertFavourite(final ScheduleFavourite scheduleFavourite) {
        final app.storage.ScheduleFavouriteDao dao = favouriteDao;
        final long routeId = scheduleFavourite.getRouteId();
        final long stopId = scheduleFavourite.getStopId();
        // Must be called off the main thread; the database asserts this before any work is done.
        dao.database.assertNotMainThread();
        final SupportSQLiteStatement acquire = dao.statementPool.acquire();
        // The route id binds to parameter 1 and the stop id to parameter 2, matching the
        // statement's placeholder order.
        acquire.bindLong(1, routeId);
        acquire.bindLong(2, stopId);
        dao.database.beginTransaction();
        // setTransactionSuccessful is reached only if execution does not throw, so a failure ends
        // the transaction without committing. The finally block always ends it and returns the
        // statement to the pool.
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.statementPool.release(acquire);
        }
    }

    public ScheduleFavouriteDao(ParkedVehicleDao parkedVehicleDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ProfileDao profileDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao, app.storage.ScheduleFavouriteDao scheduleFavouriteDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.favouriteDao = scheduleFavouriteDao;
    }
}
