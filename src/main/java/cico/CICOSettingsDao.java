package cico;

import app.data.DeleteStatementAdapter;
import app.storage.MultiTableInsertAdapter;
import app.tasks.DialogShowListener;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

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

    /**
     * The stored check-in settings row (id 0), re-read whenever cico_settings changes; null while
     * there is none.
     */
    public final LiveDataHolder observeSettings() {
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * FROM cico_settings WHERE id = 0");
        return this.database.invalidationTracker.createLiveData(new String[]{"cico_settings"}, new DialogShowListener(this, 29, statement));
    }

    /** The stored check-in settings row (id 0) read now, on the calling thread; null while there is none. */
    public final CICOSettings getSettings() {
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * FROM cico_settings WHERE id = 0");
        database.assertNotSuspendingTransaction();
        try {
            return (CICOSettings) new DialogShowListener(this, 29, statement).call();
        } finally {
            statement.release();
        }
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
