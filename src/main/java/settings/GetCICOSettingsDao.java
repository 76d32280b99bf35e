/*
 * Holds one database handle for the get_cico_settings table, plus an insert adapter and a
 * delete-all statement adapter that the constructor builds on that same handle and hands this DAO.
 */
package settings;

import app.data.DeleteStatementAdapter;
import app.storage.MultiTableInsertAdapter;
import app.ui.actions.DatabaseHandle;

/**
 * Room DAO of the get_cico_settings table.
 */
public final class GetCICOSettingsDao {
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertionAdapter;
    public final DeleteStatementAdapter deleteAllStatement;

    public GetCICOSettingsDao(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 22);
        this.deleteAllStatement = new DeleteStatementAdapter(this, database, 23);
    }
}
