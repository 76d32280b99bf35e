/*
 * Pairs the database handle with an insert adapter and an update statement adapter, both built
 * against that database and this instance.
 */
package app.location.dao;

import app.data.UpdateStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class LocationHistoryDaos {
    public final DatabaseHandle database;

    public final MultiTableInsertAdapter insertDao;

    public final UpdateStatementAdapter updateDao;

    public LocationHistoryDaos(final DatabaseHandle database) {
        this.database = database;
        this.insertDao = new MultiTableInsertAdapter(this, database, 17);
        this.updateDao = new UpdateStatementAdapter(this, database, 4);
    }
}
