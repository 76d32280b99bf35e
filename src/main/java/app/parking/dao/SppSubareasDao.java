/*
 * Holds the statement adapters for spp_subareas_item on one database handle. They are the subarea
 * insert-or-replace adapter (SppInsertAdapter kind 1), the delete and update subarea adapters, and
 * a DeleteStatementAdapter built with selector 28.
 */
package app.parking.dao;

import app.data.DeleteStatementAdapter;
import app.ui.actions.DatabaseHandle;

public final class SppSubareasDao implements SppSubareasItemDao {
    public final DatabaseHandle database;
    public final SppInsertAdapter __insertAdapter;
    public final DeleteStatementAdapter clearAdapter;

    public SppSubareasDao(DatabaseHandle database) {
        this.database = database;
        this.__insertAdapter = new SppInsertAdapter(this, this.database, 1);
        new SppSubareaMutationAdapter(this.database, 0);
        new SppSubareaMutationAdapter(this.database, 1);
        this.clearAdapter = new DeleteStatementAdapter(this, this.database, 28);
    }
}
