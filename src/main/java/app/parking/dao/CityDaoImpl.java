/*
 * Wires the city data-access object to one database handle, building an insertion adapter, two
 * delete-or-update adapters and a delete-statement adapter; only the insertion and
 * delete-statement adapters are kept in fields.
 */
package app.parking.dao;

import app.data.DeleteStatementAdapter;

import app.ui.actions.DatabaseHandle;

import app.storage.MultiTableInsertAdapter;

public final class CityDaoImpl implements CityDao {
    public final DatabaseHandle __db;
    public final MultiTableInsertAdapter __insertionAdapterOfCity;
    public final DeleteStatementAdapter __preparedStmtOfDeleteAllCities;

    public CityDaoImpl(DatabaseHandle __db) {
        this.__db = __db;
        this.__insertionAdapterOfCity = new MultiTableInsertAdapter(this, __db, 27);
        new CityDeleteOrUpdateAdapter(__db, 0);
        new CityDeleteOrUpdateAdapter(__db, 1);
        this.__preparedStmtOfDeleteAllCities = new DeleteStatementAdapter(this, __db, 24);
    }
}
