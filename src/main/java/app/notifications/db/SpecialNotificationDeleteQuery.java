package app.notifications.db;

import androidx.room.SharedSQLiteStatement;

import app.ui.actions.DatabaseHandle;

/**
 * Shared delete statement for special notifications, with the WHERE clause chosen by type.
 */
public final class SpecialNotificationDeleteQuery extends SharedSQLiteStatement {
   // 0 deletes all notifications, any other value deletes those that ended before a date
   public final int type;

   public SpecialNotificationDeleteQuery(DatabaseHandle database, int index) {
      super(database);
      this.type = index;
   }

   @Override
   public final String createQuery() {
      switch (this.type) {
         case 0:
            return "DELETE FROM specialnotification";
         default:
            // stopDate is compared as text, so the argument needs the stored date format for the
            // ordering to hold. Rows with a NULL stopDate never match.
            return "DELETE from specialnotification WHERE stopDate < ?";
      }
   }
}
