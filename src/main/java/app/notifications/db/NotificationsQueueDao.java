/*
 * Reads the single notifications queue row, the one with id 1, and rebuilds it as a
 * NotificationsQueue, turning the stored ids text back into a list with
 * LongIdListConverter.parseIds. The constructor also creates an insert adapter, a delete writer
 * (type 0), an update writer (type 1) and a delete adapter on the same handle. It keeps only the
 * insert adapter.
 */
package app.notifications.db;

import android.database.Cursor;

import app.converters.LongIdListConverter;

import app.data.DeleteStatementAdapter;

import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import java.util.List;

import pl.bralenor.mka.imka.response.notification.NotificationsQueue;

public final class NotificationsQueueDao {
   public final DatabaseHandle database;
   public final MultiTableInsertAdapter insertAdapter;
   public final LongIdListConverter converters = new LongIdListConverter();

   public NotificationsQueueDao(DatabaseHandle database) {
      this.database = database;
      this.insertAdapter = new MultiTableInsertAdapter(this, database, 8);
      new NotificationsQueueWriter(this, database, 0);
      new NotificationsQueueWriter(this, database, 1);
      new DeleteStatementAdapter(this, database, 16);
   }

   public final NotificationsQueue getQueue() {
      // No bound arguments: the row id is fixed in the SQL.
      RoomStatement statement = RoomStatement.acquire(0, "SELECT * from notificationsqueue Where id = 1 ");
      this.database.assertNotSuspendingTransaction();
      Cursor cur = DbUtil.query(this.database, statement, false);

      NotificationsQueue item;
      try {
         int cacheIndex = AppUtils.getColumnIndexOrThrow(cur, "id");
         int cacheIndex1 = AppUtils.getColumnIndexOrThrow(cur, "nextId");
         int cacheIndex2 = AppUtils.getColumnIndexOrThrow(cur, "ids");
         // Stays null when no row has id 1, so callers get null rather than an empty queue.
         item = null;
         if (cur.moveToFirst()) {
            int id = cur.getInt(cacheIndex);
            Long nextId;
            // Checked first because getLong has no way to report NULL; a missing nextId stays
            // null.
            if (cur.isNull(cacheIndex1)) {
               nextId = null;
            } else {
               nextId = cur.getLong(cacheIndex1);
            }

            String idsString;
            if (cur.isNull(cacheIndex2)) {
               idsString = null;
            } else {
               idsString = cur.getString(cacheIndex2);
            }

            List ids = LongIdListConverter.parseIds(idsString);
            item = new NotificationsQueue(id, nextId, ids);
         }
      } finally {
         cur.close();
         statement.release();
      }

      return item;
   }
}
