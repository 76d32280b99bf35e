/*
 * Runs one shared statement from a delete adapter within the database calls that deleteAll needs.
 * It also holds the responseConverter that ValueDiscountRightAdapter reads through this dao.
 */
package app.storage;

import app.data.PaymentMethodLoader;
import app.data.DeleteStatementAdapter;
import app.wizard.JourneyUtils;
import app.ui.actions.d0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ValueDiscountRightDao {
    public final d0_2 database;
    public final DeleteStatementAdapter sharedStatement;
    public final PaymentMethodLoader statementFactory;
    public final JourneyUtils responseConverter = new JourneyUtils();

    public final void deleteAll() {
        this.database.b();
        SupportSQLiteStatement statement = this.sharedStatement.acquire();
        this.database.c();
        try {
            // p() runs only if the statement returns normally. k() and the release run in the
            // finally block even on failure, so the acquired statement is always handed back. The
            // affected row count is ignored.
            statement.executeUpdateDelete();
            this.database.p();
        } finally {
            this.database.k();
            this.sharedStatement.release(statement);
        }
    }

    public ValueDiscountRightDao(d0_2 database) {
        this.database = database;
        this.statementFactory = new PaymentMethodLoader(this, database, 28);
        new ValueDiscountRightAdapter(this, database, 0);
        new ValueDiscountRightAdapter(this, database, 1);
        this.sharedStatement = new DeleteStatementAdapter(this, database, 9);
    }
}
