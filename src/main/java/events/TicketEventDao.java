/*
 * Keeps the database handle and builds, once per DAO, an insertion adapter and a delete-all
 * statement, both tied to this DAO and that database.
 */
package events;

import app.data.DeleteStatementAdapter;
import app.storage.MultiTableInsertAdapter;
import app.ui.actions.DatabaseHandle;

/**
 * Room DAO of the ticket_event table.
 */
public final class TicketEventDao {
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertionAdapter;
    public final DeleteStatementAdapter deleteAllStatement;

    public TicketEventDao(DatabaseHandle database) {
        this.database = database;
        // Runs after database is assigned; this is passed while deleteAllStatement is still null.
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 7);
        this.deleteAllStatement = new DeleteStatementAdapter(this, database, 15);
    }
}
