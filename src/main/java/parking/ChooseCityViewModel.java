/*
 * Reads every row of the city table once, at construction, into a list the screen can pick from.
 * The chosen city and tariff are then kept in plain fields.
 */
package parking;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;

import app.parking.dao.CityDaoImpl;

import app.repository.CityHolder;

import app.storage.AppUtils;
import app.storage.DbUtil;

import app.ui.actions.RoomStatement;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.spp.City;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;

public final class ChooseCityViewModel extends ViewModel {
    public ChooseCityViewModel(CityHolder chooseCityRepository) {
        CityDaoImpl cityDao = (CityDaoImpl) chooseCityRepository.cityDao;
        // The first argument matches the query's zero ? placeholders.
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * from city ");
        cityDao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(cityDao.__db, statement, false);
        ArrayList<City> arrayList;
        try {
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "city_id");
            int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "cityName");
            int descriptionIndex = AppUtils.getColumnIndexOrThrow(cursor, "city_description");
            // The list is sized to the row count, so it need not grow while rows are read.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long cityId = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                arrayList.add(new City(cityId, name, description));
            }
        } finally {
            // This runs even when a column lookup or a read throws, so the cursor is closed and
            // the statement released before the error leaves the constructor.
            cursor.close();
            statement.release();
        }
        this.cities = arrayList;
        // Starts at -1 each time the view model is built.
        this.selectionMode = -1;
    }

    public final ArrayList<City> cities;
    public int selectionMode;

    public SppTariffsItem tariff;
    public City city;
}
