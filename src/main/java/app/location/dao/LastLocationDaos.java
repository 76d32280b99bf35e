/*
 * Groups the database handle with the statements for the last_location table. These are an insert
 * adapter, a delete-all statement and a delete-by-id statement, each built once per database
 * handle.
 */
package app.location.dao;

import converters.IntegerListConverter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class LastLocationDaos {
    public final DatabaseHandle database;

    public final MultiTableInsertAdapter insertDao;

    public final LastLocationQuery clearDao;

    public final LastLocationQuery removeDao;

    public final IntegerListConverter lockHolder;

    public LastLocationDaos(final DatabaseHandle database) {
        this.lockHolder = new IntegerListConverter();
        this.database = database;
        this.insertDao = new MultiTableInsertAdapter(this, database, 16);
        this.clearDao = new LastLocationQuery(database, 0);
        // Kinds 0 and 1 select the two queries in LastLocationQuery.createQuery.
        this.removeDao = new LastLocationQuery(database, 1);
    }
}
