/*
 * Bundles the database handle, an insert adapter and a JourneyListConverter. It also constructs a
 * delete statement adapter bound to the same database and to this instance.
 */
package app.location.dao;

import app.data.DeleteStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

import id.JourneyListConverter;

public final class LocationCacheDaos {
    public final DatabaseHandle database;

    public final MultiTableInsertAdapter fetchDao;

    public final JourneyListConverter converter;

    public LocationCacheDaos(final DatabaseHandle database) {
        // The converter is created before the adapters, so it exists when they are built with this
        // instance.
        this.converter = new JourneyListConverter();
        this.database = database;
        this.fetchDao = new MultiTableInsertAdapter(this, database, 14);
        new DeleteStatementAdapter(this, database, 21);
    }
}
