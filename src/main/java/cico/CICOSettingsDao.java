package cico;

import app.data.DeleteStatementAdapter;
import app.storage.MultiTableInsertAdapter;
import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.entity.settings.CICOSettings;

/**
 * Room DAO of the cico_settings table.
 */
public final class CICOSettingsDao {
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertionAdapter;
    public final DeleteStatementAdapter deleteAllStatement;

    public CICOSettingsDao(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 21);
        this.deleteAllStatement = new DeleteStatementAdapter(this, database, 22);
    }

    /** Inserts or replaces the settings row in one transaction. */
    public final void save(CICOSettings settings) {
        database.b();
        database.c();
        try {
            insertionAdapter.E(settings);
            database.p();
        } finally {
            database.k();
        }
    }
}
