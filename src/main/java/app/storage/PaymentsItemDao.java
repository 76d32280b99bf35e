/*
 * Reads a single PaymentsItem row from the payments_item table by payment type. Integer columns
 * are turned back into nullable Booleans, and the tPurseOperators text is passed to
 * IntegerListConverter.i. The constructor builds statement helpers over the shared database object
 * and keeps the insert adapter and the clear statement in fields. findByPaymentType owns its query
 * and cursor for the length of one call and releases both in finally.
 */
package app.storage;

import android.database.Cursor;

import java.util.List;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import converters.IntegerListConverter;
import app.ui.actions.d0_2;
import androidx.room.RoomSQLiteQuery;
import pl.bralenor.mka.imka.response.PaymentsItem;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class PaymentsItemDao {
    /**
     * Converter instance. findByPaymentType calls getClass on it before the static call, which
     * throws NullPointerException if it is null.
     */
    public final IntegerListConverter converter = new IntegerListConverter();

    public final PaymentMethodLoader insertAdapter;

    public final DeleteStatementAdapter clearStatement;

    public final d0_2 database;

    public PaymentsItemDao(d0_2 database) {
        this.database = database;
        // Each helper receives this dao and the same database object it was built with.
        this.insertAdapter = new PaymentMethodLoader(this, database, 7);
        new PaymentsItemWriter(this, database, 0);
        new PaymentsItemWriter(this, database, 1);
        this.clearStatement = new DeleteStatementAdapter(this, database, 1);
    }

    public final PaymentsItem findByPaymentType(String paymentType) {
        // The argument count 1 matches the single placeholder. The query object comes from Room's
        // pool and must be released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from payments_item WHERE paymentType =?", 1);
        query.bindString(1, paymentType);
        this.database.b();
        PaymentsItem item = null;
        Cursor cursor = DBUtil.query(this.database, query, false);

        try {
            // Column indexes are looked up by name, so the column order in the table does not
            // matter. getColumnIndexOrThrow throws IllegalArgumentException if any of the ten
            // columns is missing.
            int singleTicketsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "singleTickets");
            int tPurseOperatorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tPurseOperators");
            int paymentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentType");
            int paidParkingZonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paidParkingZones");
            int paidParkingZonesStartStopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paidParkingZonesStartStop");
            int seasonTicketsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seasonTickets");
            int packagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packages");
            int parkAndRideTicketsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parkAndRideTickets");
            int eventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "events");
            int integratedTicketsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "integratedTickets");
            // Only the first row is read. When no row matches, item stays null and null is
            // returned, and any further matching rows are ignored.
            if (cursor.moveToFirst()) {
                // Boolean columns are stored as nullable integers
                Integer value = cursor.isNull(singleTicketsIndex) ? null : cursor.getInt(singleTicketsIndex);
                // A stored 0 gives false, any non-zero value such as 1 or 2 gives true, and SQL
                // NULL gives null, so a missing flag stays distinguishable from false.
                Boolean singleTickets = value == null ? null : Boolean.valueOf(value != 0);

                String tPurseOperatorsText = cursor.isNull(tPurseOperatorsIndex) ? null : cursor.getString(tPurseOperatorsIndex);
                this.converter.getClass();
                // The text, which may be null, is handed to IntegerListConverter.i unchanged.
                List tPurseOperators = IntegerListConverter.i(tPurseOperatorsText);

                String type = cursor.isNull(paymentTypeIndex) ? null : cursor.getString(paymentTypeIndex);

                value = cursor.isNull(paidParkingZonesIndex) ? null : cursor.getInt(paidParkingZonesIndex);
                Boolean paidParkingZones = value == null ? null : Boolean.valueOf(value != 0);

                value = cursor.isNull(paidParkingZonesStartStopIndex) ? null : cursor.getInt(paidParkingZonesStartStopIndex);
                Boolean paidParkingZonesStartStop = value == null ? null : Boolean.valueOf(value != 0);

                value = cursor.isNull(seasonTicketsIndex) ? null : cursor.getInt(seasonTicketsIndex);
                Boolean seasonTickets = value == null ? null : Boolean.valueOf(value != 0);

                value = cursor.isNull(packagesIndex) ? null : cursor.getInt(packagesIndex);
                Boolean packages = value == null ? null : Boolean.valueOf(value != 0);

                value = cursor.isNull(parkAndRideTicketsIndex) ? null : cursor.getInt(parkAndRideTicketsIndex);
                Boolean parkAndRideTickets = value == null ? null : Boolean.valueOf(value != 0);

                value = cursor.isNull(eventsIndex) ? null : cursor.getInt(eventsIndex);
                Boolean events = value == null ? null : Boolean.valueOf(value != 0);

                value = cursor.isNull(integratedTicketsIndex) ? null : cursor.getInt(integratedTicketsIndex);
                Boolean integratedTickets = value == null ? null : Boolean.valueOf(value != 0);

                // Arguments are passed in the same order as the column lookups above. A new column
                // needs a lookup, a read and an argument in the matching place.
                item = new PaymentsItem(singleTickets, tPurseOperators, type, paidParkingZones, paidParkingZonesStartStop, seasonTickets, packages, parkAndRideTickets, events, integratedTickets);
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns them even when a
            // lookup or read throws. The query must not be used after release.
            cursor.close();
            query.release();
        }

        return item;
    }
}
