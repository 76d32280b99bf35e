/*
 * Reads discount rows from the local Room database and keeps the delete helper used to change
 * them. findByIds builds an IN query sized to the id list, binds the operator id and the ids, and
 * maps each cursor row into a Discount. getAll maps every row the same way inside a live-data
 * callback, using stringOrNull for the text columns. The constructor ties all helpers to the one
 * database object that both queries use.
 */
package app.storage;

import app.data.PaymentMethodLoader;
import android.database.Cursor;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.ui.actions.d0_2;
import androidx.room.RoomSQLiteQuery;
import pl.bralenor.mka.imka.entity.discount.Discount;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class DiscountDao {
    /**
     * The same object is shared by both queries and by every helper the constructor creates, and
     * getDb returns it.
     */
    public final d0_2 database;

    /** The database, under the name the user editor reads. */
    public final d0_2 getDb() {
        return database;
    }
    public final PaymentMethodLoader statementFactory;
    /**
     * Built with kind 1, so its statement text deletes every discount row rather than a single row
     * by id.
     */
    public final DiscountDeleteAdapter discountDeleter;

    /**
     * Returns the discounts of one operator whose id is in the given list, sorted by name. Each
     * element of ids is cast to String, so any other element type throws ClassCastException while
     * binding. Example: three ids give text ending "id in (?,?,?) ORDER BY name" and an argument
     * count of 4, with the operator id taking the first slot. An empty list appends no
     * placeholders, which leaves "in ()" in the SQL.
     */
    public final ArrayList findByIds(long operatorId, List ids) {
        StringBuilder stringBuilder = new StringBuilder("SELECT * from discount WHERE operatorId =");
        stringBuilder.append("?");
        stringBuilder.append(" AND id in (");
        int size = ids.size();
        int i = 0;
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(") ORDER BY name");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), size + 1);
        statement.bindLong(1, operatorId);
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            // ids are bound after the operator id, starting at index 2
            if (id == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, id);
            }
            i++;
        }
        database.b();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // Each column index is looked up by name once, before the row loop, and a missing
            // column throws.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int rateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
            int operatorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
            int choiceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "choice");
            int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            ArrayList discounts = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String discountId;
                String description;
                String name;
                Double rate;
                // The nullable text columns and rate become Java null. operatorId, choice and
                // count are read with no null check, and choice is true for any non-zero stored
                // integer.
                if (cursor.isNull(idColumn)) {
                    discountId = null;
                } else {
                    discountId = cursor.getString(idColumn);
                }
                if (cursor.isNull(descriptionColumn)) {
                    description = null;
                } else {
                    description = cursor.getString(descriptionColumn);
                }
                if (cursor.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(rateColumn)) {
                    rate = null;
                } else {
                    rate = Double.valueOf(cursor.getDouble(rateColumn));
                }
                discounts.add(new Discount(discountId, description, name, rate, cursor.getLong(operatorIdColumn), cursor.getInt(choiceColumn) != 0, cursor.getInt(countColumn), cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn)));
            }
            return discounts;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Live data over all stored discounts, read again whenever the discount table changes. The rows
     * are read as findByIds reads them.
     */
    public final app.ui.actions.LiveDataHolder getAll() {
        final app.ui.actions.RoomStatement statement = app.ui.actions.RoomStatement.acquire(0, "SELECT * from discount");
        return database.invalidationTracker.createLiveData(new String[]{"discount"}, () -> {
            Cursor cursor = DbUtil.query(database, statement, false);
            try {
                ArrayList discounts = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Unlike findByIds, this looks up each column index by name for every field of
                    // every row.
                    discounts.add(new Discount(stringOrNull(cursor, "id"), stringOrNull(cursor, "description"), stringOrNull(cursor, "name"),
                            cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "rate")) ? null : Double.valueOf(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "rate"))),
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "operatorId")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "choice")) != 0,
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "count")), stringOrNull(cursor, "type")));
                }
                return discounts;
            } finally {
                cursor.close();
            }
        });
    }

    /**
     * Resolves the column by name on each call and throws if it does not exist. A NULL cell gives
     * Java null.
     */
    private static String stringOrNull(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public DiscountDao(d0_2 database) {
        this.database = database;
        this.statementFactory = new PaymentMethodLoader(this, database, 11);
        new DiscountWriteAdapter(database, 0);
        new DiscountWriteAdapter(database, 1);
        new DiscountDeleteAdapter(database, 0);
        DiscountDeleteAdapter shared = new DiscountDeleteAdapter(database, 1);
        this.discountDeleter = shared;
    }
}
