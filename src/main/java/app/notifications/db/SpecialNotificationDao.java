/*
 * Reads and deletes rows in the specialnotification table. getByIds and getAllAsc map rows onto
 * SpecialNotification objects: nullable text columns come back as null, isShow is read as a 0/1
 * integer, and cta1 and cta2 go through CtaConverter.parseCta. deleteById removes rows by stop
 * date through a shared statement inside a transaction. The constructor builds insert, delete and
 * update adapters and both SpecialNotificationDeleteQuery variants on one database handle. It
 * keeps only the insert adapter and the stopDate variant in fields.
 */
package app.notifications.db;

import android.database.Cursor;

import app.device.CtaConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import androidx.room.util.StringUtil;

import app.work.WorkUtils;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;

public final class SpecialNotificationDao implements NotificationDao {
   public final DatabaseHandle database;
   public final MultiTableInsertAdapter insertAdapter;
   /**
    * Type 1 variant used by deleteById: acquired on each call and released afterwards.
    */
   public final SpecialNotificationDeleteQuery deleteOldQuery;
   public final CtaConverter converters = new CtaConverter();

   public SpecialNotificationDao(DatabaseHandle database) {
      this.database = database;
      this.insertAdapter = new MultiTableInsertAdapter(this, database, 10);
      new SpecialNotificationWriter(this, database, 0);
      new SpecialNotificationWriter(this, database, 1);
      new SpecialNotificationDeleteQuery(database, 0);
      this.deleteOldQuery = new SpecialNotificationDeleteQuery(database, 1);
   }

   /**
    * Despite its name, deletes every row whose stopDate is below the given value. The value is
    * bound as text, so SQLite compares the two strings and the result follows text order.
    */
   public final void deleteById(String stopDate) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteOldQuery.acquire();
      statement.bindString(1, stopDate);
      // The delete runs in a transaction that is marked successful only after executeUpdateDelete
      // returns; if it throws, endTransaction rolls it back.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Returning the statement in finally lets the next call reuse it even after a failure.
         this.deleteOldQuery.release(statement);
      }

   }

   /**
    * Builds one placeholder per id, so three ids give "id in (?,?,?)". Rows whose displaying is
    * ONE_TIME are left out.
    */
   public final ArrayList getByIds(List ids) {
      StringBuilder builder = WorkUtils.newStringBuilder("SELECT * from specialnotification WHERE  id in (");
      int size = ids.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(") and displaying != 'ONE_TIME'");
      // The argument count equals the number of placeholders appended above.
      RoomStatement statement = RoomStatement.acquire(0 + size, builder.toString());
      // SQLite bind indexes start at 1.
      int index = 1;

      for(Long id : (List<Long>)ids) {
         // A null id is bound as NULL, and NULL never matches in an IN list, so it selects
         // nothing.
         if (id == null) {
            statement.bindNull(index);
         } else {
            statement.bindLong(index, id);
         }

         ++index;
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cur = DbUtil.query(this.database, statement, false);

      ArrayList items;
      try {
         int graphicsLinkIndex = AppUtils.getColumnIndexOrThrow(cur, "graphicsLink");
         int nameIndex = AppUtils.getColumnIndexOrThrow(cur, "name");
         int descriptionIndex = AppUtils.getColumnIndexOrThrow(cur, "description");
         int idIndex = AppUtils.getColumnIndexOrThrow(cur, "id");
         int displayingIndex = AppUtils.getColumnIndexOrThrow(cur, "displaying");
         int startDateIndex = AppUtils.getColumnIndexOrThrow(cur, "startDate");
         int stopDateIndex = AppUtils.getColumnIndexOrThrow(cur, "stopDate");
         int isShowIndex = AppUtils.getColumnIndexOrThrow(cur, "isShow");
         int cta1Index = AppUtils.getColumnIndexOrThrow(cur, "cta1");
         int cta2Index = AppUtils.getColumnIndexOrThrow(cur, "cta2");
         // Capacity is set to the row count, so the list does not grow while filling.
         ArrayList result = new ArrayList(cur.getCount());

         while(cur.moveToNext()) {
            String graphicsLink;
            if (cur.isNull(graphicsLinkIndex)) {
               graphicsLink = null;
            } else {
               graphicsLink = cur.getString(graphicsLinkIndex);
            }

            String name;
            if (cur.isNull(nameIndex)) {
               name = null;
            } else {
               name = cur.getString(nameIndex);
            }

            String description;
            if (cur.isNull(descriptionIndex)) {
               description = null;
            } else {
               description = cur.getString(descriptionIndex);
            }

            long id = cur.getLong(idIndex);
            String displaying;
            if (cur.isNull(displayingIndex)) {
               displaying = null;
            } else {
               displaying = cur.getString(displayingIndex);
            }

            String startDate;
            if (cur.isNull(startDateIndex)) {
               startDate = null;
            } else {
               startDate = cur.getString(startDateIndex);
            }

            String stopDate;
            if (cur.isNull(stopDateIndex)) {
               stopDate = null;
            } else {
               stopDate = cur.getString(stopDateIndex);
            }

            boolean isShow;
            // Any non-zero isShow is true; the writer stores 1 or 0.
            if (cur.getInt(isShowIndex) != 0) {
               isShow = true;
            } else {
               isShow = false;
            }

            String cta1Json;
            if (cur.isNull(cta1Index)) {
               cta1Json = null;
            } else {
               cta1Json = cur.getString(cta1Index);
            }

            // parseCta is called even when the column is NULL, so its own null handling decides
            // the cta value.
            SpecialNotificationCta cta1 = CtaConverter.parseCta(cta1Json);
            String cta2Json;
            if (cur.isNull(cta2Index)) {
               cta2Json = null;
            } else {
               cta2Json = cur.getString(cta2Index);
            }

            SpecialNotificationCta cta2 = CtaConverter.parseCta(cta2Json);
            SpecialNotification notification = new SpecialNotification(graphicsLink, name, description, id, displaying, startDate, stopDate, isShow, cta1, cta2);
            result.add(notification);
         }

         items = result;
      } finally {
         cur.close();
         statement.release();
      }

      return items;
   }

   /**
    * Every stored notification, the earliest start first (the notifications list reads them all).
    */
   public final List<SpecialNotification> getAllAsc() {
      RoomStatement statement = RoomStatement.acquire(0, "SELECT * from specialnotification ORDER BY startDate ASC");
      this.database.assertNotSuspendingTransaction();
      Cursor cur = DbUtil.query(this.database, statement, false);
      ArrayList<SpecialNotification> result = new ArrayList<>(cur.getCount());
      try {
         while (cur.moveToNext()) {
            // Unlike getByIds, this keeps ONE_TIME rows and looks each column up through text on
            // every row; the mapping is otherwise the same. The startDate order is text order.
            result.add(new SpecialNotification(text(cur, "graphicsLink"), text(cur, "name"), text(cur, "description"),
                  cur.getLong(AppUtils.getColumnIndexOrThrow(cur, "id")), text(cur, "displaying"), text(cur, "startDate"),
                  text(cur, "stopDate"), cur.getInt(AppUtils.getColumnIndexOrThrow(cur, "isShow")) != 0,
                  CtaConverter.parseCta(text(cur, "cta1")), CtaConverter.parseCta(text(cur, "cta2"))));
         }
      } finally {
         cur.close();
         statement.release();
      }
      return result;
   }

   /**
    * Reads one text column by name and gives null for a NULL value instead of calling getString on
    * it.
    */
   private static String text(Cursor cur, String column) {
      int index = AppUtils.getColumnIndexOrThrow(cur, column);
      return cur.isNull(index) ? null : cur.getString(index);
   }
}
