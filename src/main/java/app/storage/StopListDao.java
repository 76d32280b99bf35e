/*
 * Runs a pooled delete statement held by a DeleteStatementAdapter, and builds that adapter and
 * other statement helpers over the shared database in its constructor.
 */
package app.storage;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.d0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StopListDao {
    public final DeleteStatementAdapter deleteStatement;

    public final void deleteAll() {
        // Order matters: b, then acquire, then c before executing. p is reached only if
        // executeUpdateDelete returns normally, while k and release run in finally either way so
        // the statement goes back to its adapter.
        this.database.b();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.c();

        try {
            statement.executeUpdateDelete();
            this.database.p();
        } finally {
            this.database.k();
            this.deleteStatement.release(statement);
        }

    }

    public final d0_2 database;

    /**
     * The database is stored before the helpers are built, and deleteAll relies on both database
     * and deleteStatement being set.
     */
    public StopListDao(d0_2 database) {
        this.database = database;
        new PaymentMethodLoader(this, database, 24);
        new StopListItemWriter(database, 0);
        new StopListItemWriter(database, 1);
        this.deleteStatement = new DeleteStatementAdapter(this, database, 7);
    }
}
