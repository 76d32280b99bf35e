/*
 * Ties one database handle to two statement adapters that are built from it at construction: a
 * MultiTableInsertAdapter with 9 and a DeleteStatementAdapter with 17, each given this object as
 * its owner.
 */
package app.notifications.db;

import app.data.DeleteStatementAdapter;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class NotificationStatements {
   public final DatabaseHandle database;
   public final MultiTableInsertAdapter insertAdapter;
   public final DeleteStatementAdapter deleteAdapter;

   public NotificationStatements(DatabaseHandle database) {
      this.database = database;
      this.insertAdapter = new MultiTableInsertAdapter(this, database, 9);
      this.deleteAdapter = new DeleteStatementAdapter(this, database, 17);
   }
}
