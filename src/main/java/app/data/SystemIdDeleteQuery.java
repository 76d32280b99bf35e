/*
 * Chooses the SQL text for deleting SystemIdInfo rows by work_spec_id. Mode 0 also matches
 * generation, so two parameters must be bound; any other mode binds only work_spec_id.
 */
package app.data;

import app.ui.actions.DatabaseHandle;

import statements.SystemIdQuery;

public final class SystemIdDeleteQuery extends SystemIdQuery {
    public final int mode;

    public SystemIdDeleteQuery(DatabaseHandle database, int mode) {
        super(database);

        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
