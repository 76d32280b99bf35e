/*
 * Supplies the SQL for a reusable delete on the line table, chosen by mode.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.DatabaseHandle;

public final class LineDeleteStatement extends SharedSQLiteStatement {
   public final int mode;

   public LineDeleteStatement(DatabaseHandle database, int mode) {
      super(database);
      this.mode = mode;
   }

   public final String createQuery() {
      // Mode 0 clears the whole table; any other mode deletes only one operator's rows.
      switch(this.mode) {
      case 0:
         return "DELETE FROM line";
      default:
         return "DELETE FROM line WHERE operatorId =? ";
      }
   }
}
