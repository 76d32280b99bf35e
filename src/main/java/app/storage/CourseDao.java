/*
 * Runs the statement held by deleteAdapter through executeUpdateDelete, wrapped in the database's
 * bracketing calls, with a finally block so that k() and the statement release always run. The
 * database handle and the adapter are both fixed in the constructor.
 */
package app.storage;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.d0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CourseDao {

    public final void deleteAll() {
        this.__db.b();
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        __db.c();
        try {
            _stmt.executeUpdateDelete();
            // p() is reached only when executeUpdateDelete returns normally; on an exception the
            // finally block still calls k() and releases the statement.
            __db.p();
        } finally {
            __db.k();
            deleteAdapter.release(_stmt);
        }
    }

    public final d0_2 __db;

    public final DeleteStatementAdapter deleteAdapter;

    public CourseDao(d0_2 database) {
        this.__db = database;
        new PaymentMethodLoader(this, database, 10);
        new CourseWriter(database, 0);
        new CourseWriter(database, 1);
        this.deleteAdapter = new DeleteStatementAdapter(this, database, 2);
    }
}
