/*
 * Repository for saved and last planner locations, built on JourneysRepositoryBase. Its two reads
 * return a j0_2 built from the table name and a DialogShowListener that wraps a prepared
 * RoomSQLiteQuery. The insert and delete run directly on the calling thread, each between database
 * calls closed in a finally block. ServiceFactory supplies it to PlannerPreferencesViewModel and
 * PlannerViewModel.
 */
package app.planner.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.location.dao.LastLocationDaos;
import app.location.dao.LocationCacheDaos;
import app.location.dao.LocationHistoryDaos;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.tasks.DialogShowListener;

import proto.pb_2;

import androidx.room.RoomSQLiteQuery;
import app.ui.actions.j0_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;

public final class PlannerLocationRepository extends JourneysRepositoryBase {

    public final LocationHistoryDaos savedLocationDao;
    public final LastLocationDaos lastLocationDao;

    public PlannerLocationRepository(
            final CurrentProfileDao currentProfileDao,
            final ProfileDao profileDao,
            final AccountDao accountDao,
            final AuthorizeApplicationDao authorizeApplicationDao,
            final LocationHistoryDaos plannerSavedLocationDao,
            final LastLocationDaos plannerLastLocationDao,
            final ParkedVehicleDao parkedVehicleDao,
            final SharedPreferences sharedPreferences,
            final LocationCacheDaos journeysDao) {
        super(currentProfileDao, profileDao, accountDao, authorizeApplicationDao, parkedVehicleDao, sharedPreferences, journeysDao);
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(plannerSavedLocationDao, "plannerSavedLocationDao");
        pb_2.k(plannerLastLocationDao, "plannerLastLocationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(journeysDao, "journeysDao");

        this.savedLocationDao = plannerSavedLocationDao;
        this.lastLocationDao = plannerLastLocationDao;
    }

    public final j0_2 getSavedLocations() {
        LocationHistoryDaos daoInstance = this.savedLocationDao;
        daoInstance.getClass();
        // The single placeholder is bound to 10, so at most ten saved locations are returned; with
        // no ORDER BY, which ten is not fixed.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * from saved_location LIMIT ?", 1);
        stmt.bindLong(1, 10);
        return daoInstance.database.e.b(new String[]{"saved_location"}, new DialogShowListener(daoInstance, 25, stmt));
    }

    public final void insertSavedLocation(final PlannerSavedLocation plannerSavedLocation) {
        LocationHistoryDaos daoInstance = this.savedLocationDao;
        daoInstance.database.b();
        daoInstance.database.c();
        // If insertDao.E throws, database.p() is skipped but database.k() still runs in the
        // finally, so p() is reached only after a successful insert.
        try {
            daoInstance.insertDao.E(plannerSavedLocation);
            daoInstance.database.p();
        } finally {
            daoInstance.database.k();
        }
    }

    public final void deleteLastLocation(final PlannerLastLocation plannerLastLocation) {
        pb_2.k(plannerLastLocation, "plannerLastLocation");
        LastLocationDaos daoInstance = this.lastLocationDao;
        // Only the id is used, so the other fields of the passed object have no effect on which
        // row is removed.
        long id = plannerLastLocation.getLocationId();
        daoInstance.database.b();
        // The statement taken from removeDao is handed back through release in the finally block,
        // even when the delete throws.
        SupportSQLiteStatement stmt = daoInstance.removeDao.acquire();
        stmt.bindLong(1, id);
        daoInstance.database.c();
        try {
            stmt.executeUpdateDelete();
            daoInstance.database.p();
        } finally {
            daoInstance.database.k();
            daoInstance.removeDao.release(stmt);
        }
    }

    public final j0_2 searchLastLocations(final String query) {
        pb_2.k(query, "query");
        LastLocationDaos daoInstance = this.lastLocationDao;
        daoInstance.getClass();
        // The query is wrapped in '%' on both sides, so any address containing it matches, and an
        // empty query matches every row with a non-null address. A '%' or '_' inside the query
        // acts as a wildcard. Results come back ordered by locationId.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * from last_location WHERE address LIKE '%' ||? || '%' ORDER BY locationId", 1);
        stmt.bindString(1, query);
        return daoInstance.database.e.b(new String[]{"last_location"}, new DialogShowListener(daoInstance, 24, stmt));
    }
}
