/*
 * Keeps the planner's list of last used locations and the state of the place search.
 * saveLastLocation rewrites the last_location table as a whole. It reads every row, drops the
 * first row whose address equals the new one, trims the list to make room, and puts the new
 * location first. It then numbers locationId from 1, clears the table and inserts the list. It
 * blocks on the database and asserts that it is off the main thread, so callers must run it on a
 * background thread. The constructor derives searchResults from _searchQuery through
 * ServiceUtils.transformLiveData.
 */
package app.planner3;

import android.database.Cursor;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.w0_2;

import api.ImkaApi;

import app.api.callback.ServiceUtils;
import app.beacon.PurchaseViewModel;
import app.location.dao.LastLocationDaos;
import app.planner.repository.PlannerLocationRepository;
import app.storage.AppUtils;
import app.storage.DbUtil;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

import kotlin.collections.CollectionsKt;
import converters.IntegerListConverter;
import proto.PreconditionsUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.response.planner.LocationsItem;

public final class PlannerLastLocationViewModel extends PurchaseViewModel {
    public boolean isSaving;
    public PlannerLocation currentLocation;
    public final ImkaApi httpServices;
    public final PlannerLocationRepository plannerRepository;
    public List lastLocationsCache;
    public LiveDataHolder locationsList2;
    public ArrayList<LocationsItem> pendingLocations;
    public List lastLocations;
    public int pageIndex;
    public final c0_2 _locations;
    public final c0_2 locationsData;
    public final c0_2 _searchQuery;
    public List savedLocations;
    /**
     * Built in the constructor from _searchQuery through ServiceUtils.transformLiveData.
     */
    public final MediatorLiveData searchResults;
    /** The place search's error, which the screen shows (PlacesRequestSender posts it here). */
    public final c0_2 lastLocation = new c0_2();

    public final void saveLastLocation(PlannerLastLocation plannerLastLocation) {
        PreconditionsUtil.checkNotNullParameter(plannerLastLocation, "plannerLastLocation");
        PlannerLocationRepository repository = plannerRepository;
        List lastLocationList = savedLocations;
        PreconditionsUtil.checkNotNullParameter(lastLocationList, "plannerLastLocationList");
        LastLocationDaos dao = repository.lastLocationDao;
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * from last_location ");
        // The Room query runs on the calling thread, which must not be the main thread.
        dao.database.assertNotMainThread();
        Cursor cursor = DbUtil.query(dao.database, statement, false);
        ArrayList storedLocations;
        try {
            int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int addressIndex = AppUtils.getColumnIndexOrThrow(cursor, "address");
            int cityIndex = AppUtils.getColumnIndexOrThrow(cursor, "city");
            int iconIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "iconId");
            int linesIndex = AppUtils.getColumnIndexOrThrow(cursor, "lines");
            int locationIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "locationId");
            int latitudeIndex = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
            int iconTypeIndex = AppUtils.getColumnIndexOrThrow(cursor, "iconType");
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
            int infoIndex = AppUtils.getColumnIndexOrThrow(cursor, "info");
            // Every stored row becomes a PlannerLastLocation. Nullable text columns and id stay
            // null instead of taking default values.
            storedLocations = new ArrayList<>(cursor.getCount());
            while (true) {
                boolean moveToNext = cursor.moveToNext();
                String info = null;
                if (!moveToNext) {
                    break;
                }
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                int iconId = cursor.getInt(iconIdIndex);
                String linesValue;
                if (cursor.isNull(linesIndex)) {
                    linesValue = null;
                } else {
                    linesValue = cursor.getString(linesIndex);
                }
                // lines is stored as one string and turned back into a list by
                // IntegerListConverter.
                List lines = IntegerListConverter.fromString(linesValue);
                long locationId = cursor.getLong(locationIdIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                String iconType = cursor.isNull(iconTypeIndex) ? null : cursor.getString(iconTypeIndex);
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                if (!cursor.isNull(infoIndex)) {
                    info = cursor.getString(infoIndex);
                }
                storedLocations.add(new PlannerLastLocation(name, address, city, iconId, lines, locationId, latitude, longitude, iconType, id, type, info));
            }
        } finally {
            // Closed in finally, so the cursor and statement are released even when a column is
            // missing and getColumnIndexOrThrow throws.
            cursor.close();
            statement.release();
        }
        // Works on a mutable copy of the rows read.
        ArrayList updatedLocations = (ArrayList) CollectionsKt.toMutableList(storedLocations);
        Iterator iterator = updatedLocations.iterator();
        Object existing;
        do {
            if (!iterator.hasNext()) {
                existing = null;
                break;
            }
            existing = iterator.next();
        } while (!PreconditionsUtil.equalsNullable(((PlannerLastLocation) existing).getAddress(), plannerLastLocation.getAddress()));
        if (existing != null) {
            Iterator duplicateIterator = updatedLocations.iterator();
            Object duplicate;
            do {
                if (!duplicateIterator.hasNext()) {
                    duplicate = null;
                    break;
                }
                duplicate = duplicateIterator.next();
            } while (!PreconditionsUtil.equalsNullable(((PlannerLastLocation) duplicate).getAddress(), plannerLastLocation.getAddress()));
            PreconditionsUtil.checkNotNull(duplicate);
            // Only that first match is removed; a second row with the same address would stay.
            updatedLocations.remove(updatedLocations.indexOf(duplicate));
        }
        // Keep at most ten recent locations, newest first.
        if (updatedLocations.size() >= 10) {
            updatedLocations.remove(updatedLocations.size() - 1);
        }
        // Example: ten stored rows and a new address drop the last row and end at ten. Ten rows
        // where one shares the address lose that row instead, skip the trim, and also end at ten.
        updatedLocations.add(0, plannerLastLocation);
        // Renumbers locationId from 1 in list order, so the location just saved gets 1.
        long locationId = 1L;
        for (PlannerLastLocation location : (ArrayList<PlannerLastLocation>) updatedLocations) {
            location.setLocationId(locationId);
            locationId += 1L;
        }
        LastLocationDaos deleteDao = repository.lastLocationDao;
        deleteDao.database.assertNotMainThread();
        SupportSQLiteStatement deleteStatement = deleteDao.clearDao.acquire();
        // The delete is committed in its own transaction before the insert opens another, so a
        // failing insert leaves the table empty.
        deleteDao.database.beginTransaction();
        try {
            deleteStatement.executeUpdateDelete();
            deleteDao.database.setTransactionSuccessful();
        } finally {
            deleteDao.database.endTransaction();
            deleteDao.clearDao.release(deleteStatement);
        }
        LastLocationDaos insertDao = repository.lastLocationDao;
        insertDao.database.assertNotMainThread();
        insertDao.database.beginTransaction();
        try {
            // Inserts the whole reordered list in one transaction.
            insertDao.insertDao.insert(updatedLocations);
            insertDao.database.setTransactionSuccessful();
        } finally {
            insertDao.database.endTransaction();
        }
    }

    public PlannerLastLocationViewModel(ImkaApi httpServices, PlannerLocationRepository plannerRepository) {
        super(plannerRepository, httpServices);
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParameter(plannerRepository, "plannerRepository");
        this.httpServices = httpServices;
        this.plannerRepository = plannerRepository;
        lastLocationsCache = new ArrayList<>();
        locationsList2 = plannerRepository.getSavedLocations();
        pendingLocations = new ArrayList<>();
        lastLocations = new ArrayList<>();
        pageIndex = 1;
        _locations = new c0_2();
        // locationsData is the same object as _locations.
        locationsData = _locations;
        _searchQuery = new c0_2();
        savedLocations = new ArrayList<>();
        searchResults = ServiceUtils.transformLiveData(_searchQuery, new w0_2(this, 27));
        _searchQuery.k("");
    }
}
