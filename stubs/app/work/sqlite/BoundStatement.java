// Stands in for androidx.sqlite.db.SupportSQLiteStatement under another name.
package app.work.sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface BoundStatement extends SupportSQLiteStatement {
}
