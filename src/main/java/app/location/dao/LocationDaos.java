/*
 * Pairs the database handle with an insert adapter and a delete statement adapter, both bound to
 * this instance and that database.
 */
package app.location.dao;

import app.data.DeleteStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class LocationDaos {
    public final DatabaseHandle database;

    public final MultiTableInsertAdapter insertDao;

    public final DeleteStatementAdapter updateDao;

    public LocationDaos(final DatabaseHandle database) {
        this.database = database;
        this.insertDao = new MultiTableInsertAdapter(this, database, 13);
        this.updateDao = new DeleteStatementAdapter(this, database, 20);
    }
}
