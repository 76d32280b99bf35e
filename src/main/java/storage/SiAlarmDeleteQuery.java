/*
 * Supplies Room with a reusable DELETE statement for the si_alarm table, either for one row or for
 * all rows.
 */
package storage;

import androidx.room.SharedSQLiteStatement;

import app.ui.actions.DatabaseHandle;

public final class SiAlarmDeleteQuery extends SharedSQLiteStatement {
   // 0 deletes one alarm by id, any other value deletes all alarms
   public final int variant;

   public SiAlarmDeleteQuery(DatabaseHandle database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            // The single ? placeholder must be bound to the alarm id before the statement runs.
            return "DELETE FROM si_alarm WHERE id = ?";
         default:
            return "DELETE FROM si_alarm";
      }
   }
}
