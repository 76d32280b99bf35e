// Stands in for androidx.sqlite.db.SupportSQLiteStatement under another name.
package sql;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqlStatement extends SupportSQLiteStatement {
}
