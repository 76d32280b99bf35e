/*
 * Constructs an insert adapter and an update statement adapter bound to the given database and
 * this instance.
 */
package app.location.dao;

import app.data.UpdateStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class LocationMaintenanceDaos {

    public LocationMaintenanceDaos(final DatabaseHandle database) {
        new MultiTableInsertAdapter(this, database, 15);
        new UpdateStatementAdapter(this, database, 3);
    }
}
