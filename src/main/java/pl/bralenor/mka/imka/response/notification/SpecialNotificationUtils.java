/*
 * Reads special notifications marked MULTIPLE whose stopDate has not passed from the local Room
 * table and merges them into a list the caller owns. insertAndSendSpecialNotification stores the
 * list in a transaction, then calls getNotificationMultiple to append stored rows whose id is
 * missing, then hands the list to MainActivity. Both methods change the passed list in place, and
 * both need the DAO argument to be a SpecialNotificationDao.
 */
package pl.bralenor.mka.imka.response.notification;

import android.database.Cursor;

import app.device.CtaConverter;

import proto.pb_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.ui.MainActivity;

import app.error.MainActivityRef;

import androidx.room.util.DBUtil;
import app.storage.AppUtils;

import app.notifications.db.NotificationDao;
import app.notifications.db.SpecialNotificationDao;

/**
 * Operations to handle/map special notifications in database
 */
public final class SpecialNotificationUtils {

    /**
     * Sole instance: the private constructor stops others from being made, and no per-call state
     * is kept in fields.
     */
    public static final SpecialNotificationUtils INSTANCE = new SpecialNotificationUtils();

    private SpecialNotificationUtils() {
    }

    public final void getNotificationMultiple(NotificationDao specialNotificationDao,
                                              ArrayList<SpecialNotification> specialNotifications) {
        pb_2.k(specialNotificationDao, "specialNotificationDao");
        pb_2.k(specialNotifications, "specialNotifications");
        Date date = new Date();
        // The current local time is rendered as text because stopDate is compared as a string. The
        // comparison follows time order when stored values use this same zero-padded layout.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String formattedDate = format.format(date);
        pb_2.j(formattedDate, "format.format(date)");
        // Throws ClassCastException if a different NotificationDao implementation is passed,
        // because the query below needs this DAO's database field.
        SpecialNotificationDao dao = (SpecialNotificationDao) specialNotificationDao;
        RoomStatement statement = RoomStatement.acquire(1, "SELECT * from specialnotification WHERE stopDate >= ? AND displaying == 'MULTIPLE'");
        statement.bindString(1, formattedDate);
        // Room guard against running this blocking query inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        List<SpecialNotification> notifications;
        try {
            // Column positions are looked up by name once, before iterating, so each row is read
            // by index whatever order SELECT * returns.
            int graphicsLinkIndex = AppUtils.requireColumnIndex(cursor, "graphicsLink");
            int nameIndex = AppUtils.requireColumnIndex(cursor, "name");
            int descriptionIndex = AppUtils.requireColumnIndex(cursor, "description");
            int idIndex = AppUtils.requireColumnIndex(cursor, "id");
            int displayingIndex = AppUtils.requireColumnIndex(cursor, "displaying");
            int startDateIndex = AppUtils.requireColumnIndex(cursor, "startDate");
            int stopDateIndex = AppUtils.requireColumnIndex(cursor, "stopDate");
            int isShowIndex = AppUtils.requireColumnIndex(cursor, "isShow");
            int cta1Index = AppUtils.requireColumnIndex(cursor, "cta1");
            int cta2Index = AppUtils.requireColumnIndex(cursor, "cta2");
            notifications = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are checked with isNull first, so SQL NULL becomes a Java null.
                String graphicsLink = cursor.isNull(graphicsLinkIndex) ? null : cursor.getString(graphicsLinkIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                long id = cursor.getLong(idIndex);
                String displaying = cursor.isNull(displayingIndex) ? null : cursor.getString(displayingIndex);
                String startDate = cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex);
                String stopDate = cursor.isNull(stopDateIndex) ? null : cursor.getString(stopDateIndex);
                // isShow is stored as an integer: any nonzero value, e.g. 1, gives true, and 0
                // gives false.
                boolean isShow = cursor.getInt(isShowIndex) != 0;
                String cta1Value = cursor.isNull(cta1Index) ? null : cursor.getString(cta1Index);
                SpecialNotificationCta cta1 = CtaConverter.parseCta(cta1Value);
                String cta2Value = cursor.isNull(cta2Index) ? null : cursor.getString(cta2Index);
                SpecialNotificationCta cta2 = CtaConverter.parseCta(cta2Value);
                notifications.add(new SpecialNotification(graphicsLink, name, description, id, displaying, startDate, stopDate, isShow, cta1, cta2));
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is closed and the statement
            // released.
            cursor.close();
            statement.release();
        }
        // Append stored notifications whose id is not yet in the list
        for (SpecialNotification notification : notifications) {
            // The first element for which pb_2.c accepts the two boxed ids counts as a match. A
            // null element or row yields a null id instead of throwing. Rows appended earlier in
            // this loop are part of later scans.
            SpecialNotification found = null;
            for (SpecialNotification element : specialNotifications) {
                if (pb_2.c(element != null ? Long.valueOf(element.getId()) : null,
                        notification != null ? Long.valueOf(notification.getId()) : null)) {
                    found = element;
                    break;
                }
            }
            if (found == null) {
                // Added at the end, so existing entries keep their positions.
                specialNotifications.add(notification);
            }
        }
    }

    public final void insertAndSendSpecialNotification(NotificationDao specialNotificationDao,
                                                       ArrayList<SpecialNotification> specialNotifications,
                                                       MainActivityRef notificationInterface) {
        pb_2.k(specialNotificationDao, "specialNotificationDao");
        pb_2.k(specialNotifications, "specialNotifications");
        pb_2.k(notificationInterface, "notificationInterface");
        SpecialNotificationDao dao = (SpecialNotificationDao) specialNotificationDao;
        dao.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if insert does not throw. endTransaction in
        // finally then commits the whole list, or rolls all of it back.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(specialNotifications);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        // Runs after the insert commits, so stored MULTIPLE rows not yet in the list are added
        // before it is shown. The next line's cast throws unless notificationInterface is a
        // MainActivity.
        getNotificationMultiple(specialNotificationDao, specialNotifications);
        ((MainActivity) notificationInterface).showSpecialNotifications(specialNotifications);
    }
}
