/*
 * Reads and writes the notification_settings table through one database handle. insert writes a
 * row inside a transaction. getSettings runs a select over the whole table and maps only its first
 * row to a NotificationSettings. getNotificationSettings returns exactly what getSettings returns.
 */
package settings;

import android.database.Cursor;

import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import pl.bralenor.mka.imka.entity.NotificationSettings;

/**
 * Room DAO of the notification_settings table (one row: whether notifications are on).
 */
public final class NotificationSettingsDao {
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertionAdapter;

    public NotificationSettingsDao(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 23);
    }

    public final void insert(NotificationSettings settings) {
        // The check runs before beginTransaction, so a call it rejects leaves no transaction open.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(settings);
            // Without this mark, endTransaction rolls the insert back; that is also what happens
            // when insert throws.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The stored settings row, or null before any was saved. */
    public final NotificationSettings getSettings() {
        // The query takes no bind arguments, hence 0. The finally block releases the statement
        // even when reading throws.
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * FROM notification_settings");
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement, false);
        try {
            // A missing column makes these lookups throw before any row is read.
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int enableIndex = AppUtils.getColumnIndexOrThrow(cursor, "enableNotifications");
            NotificationSettings settings = null;
            // Only the first row is read, so an empty table leaves settings null.
            if (cursor.moveToFirst()) {
                // The flag is stored as an integer: 0 maps to false, and any other value, such as
                // 1 or 2, maps to true.
                settings = new NotificationSettings(cursor.getInt(idIndex), cursor.getInt(enableIndex) != 0);
            }
            return settings;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public final NotificationSettings getNotificationSettings() {
        return getSettings();
    }
}
