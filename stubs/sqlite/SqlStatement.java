// Stands in for androidx.sqlite.db.SupportSQLiteStatement under another name.
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqlStatement extends SupportSQLiteStatement {
    /** bindDouble with the value first, as some callers pass it. */
    default void bindDouble(double value, int index) {
        bindDouble(index, value);
    }
}
