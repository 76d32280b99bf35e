/*
 * Gives Room the SQL for a shared, reusable DELETE on si_single_tickets; Room builds the statement
 * from createQuery when it is acquired.
 */
package storage;

import androidx.room.SharedSQLiteStatement;

import app.ui.actions.DatabaseHandle;

public final class SiSingleTicketsDeleteQuery extends SharedSQLiteStatement {
   // 0 deletes the tickets of one request, any other value deletes all tickets
   public final int variant;

   public SiSingleTicketsDeleteQuery(DatabaseHandle database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            // The single ? is bound to the request value before the statement runs.
            return "DELETE FROM si_single_tickets where request =?";
         default:
            return "DELETE FROM si_single_tickets";
      }
   }
}
