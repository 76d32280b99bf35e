/*
 * Holds the Room statements for the si_alarm table, all created against the one database handle
 * given to the constructor.
 */
package storage;

import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;

public final class SiDao {
   public final DatabaseHandle database;
   public final MultiTableInsertAdapter insertAdapter24;
   public final SiAlarmDeleteQuery deleteByIdStatement;
   public final SiAlarmDeleteQuery deleteAllStatement;

   public SiDao(DatabaseHandle database) {
      super();
      this.database = database;
      this.insertAdapter24 = new MultiTableInsertAdapter(this, database, 24);
      new SiAlarmDeletionAdapter(database, 0);
      new SiAlarmDeletionAdapter(database, 1);
      // Two instances of one query class differ only by variant: 0 deletes by id, 1 deletes every
      // alarm.
      this.deleteByIdStatement = new SiAlarmDeleteQuery(database, 0);
      this.deleteAllStatement = new SiAlarmDeleteQuery(database, 1);
   }
}
