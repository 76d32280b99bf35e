/*
 * Supplies SQL text and parameter binding for deleting or updating one city row, with the mode
 * fixed by the kind given at construction: 0 deletes by id, and any other value updates. o()
 * returns the statement text and B() casts the value to City and binds it, so the placeholder
 * order in o() must match the indexes bound in bindCity.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import ee.e_2;

import pl.bralenor.mka.imka.entity.spp.City;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CityDeleteOrUpdateAdapter extends e_2 {
    /**
     * 0 selects delete; every other value selects the full update.
     */
    public final int kind;

    @Override // ee.e_2
    public final void B(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindCity(statement, (City) value);
                return;
            default:
                bindCity(statement, (City) value);
                return;
        }
    }

    @Override // ee.e_2
    public final String o() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `city` WHERE `city_id` = ?";
            default:
                return "UPDATE OR ABORT `city` SET `city_id` = ?,`cityName` = ?,`city_description` = ? WHERE `city_id` = ?";
        }
    }

    /**
     * Delete binds only the id; update binds id, name and description to slots 1 to 3, with null
     * fields as SQL NULL, and the id again to slot 4 for the WHERE clause, so the update never
     * changes the key.
     */
    public final void bindCity(SupportSQLiteStatement statement, City city) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, city.getId());
                return;
            default:
                statement.bindLong(1, city.getId());
                if (city.getCityName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, city.getCityName());
                }
                if (city.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, city.getDescription());
                }
                statement.bindLong(4, city.getId());
                return;
        }
    }

    public CityDeleteOrUpdateAdapter(DatabaseHandle db, int kind) {
        super(db, 0);
        this.kind = kind;
    }
}
