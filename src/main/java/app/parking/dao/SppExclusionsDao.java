/*
 * Builds the statement adapters for the spp_exclusions table on one database handle. They are the
 * exclusion insert-or-replace adapter (SppInsertAdapter kind 0), the delete and update exclusion
 * adapters, and a DeleteStatementAdapter built with selector 27.
 */
package app.parking.dao;

import app.data.DeleteStatementAdapter;
import app.ui.actions.DatabaseHandle;

import converters.IntegerListConverter;

public final class SppExclusionsDao implements SppExclusionDao {
    public final IntegerListConverter converter = new IntegerListConverter();
    public final DatabaseHandle database;
    public final SppInsertAdapter __insertAdapter;
    public final DeleteStatementAdapter clearAdapter;

    public SppExclusionsDao(DatabaseHandle database) {
        this.database = database;
        this.__insertAdapter = new SppInsertAdapter(this, this.database, 0);
        new SppExclusionMutationAdapter(this, this.database, 0);
        new SppExclusionMutationAdapter(this, this.database, 1);
        this.clearAdapter = new DeleteStatementAdapter(this, this.database, 27);
    }
}
