/*
 * Reads operator data from a Room database through a DatabaseHandle: payment methods for many
 * operator ids at once, and single text values from the operator and organizator tables.
 * loadPaymentMethods fills lists the caller has already placed in a map keyed by operator id. It
 * builds one IN query with a placeholder per key, and when there are more than 999 keys it splits
 * them into batches and calls itself on each. The two single-value lookups bind one id, read only
 * the first row's first column, and close the cursor and release the statement in finally.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.collection.ArrayMap;
import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import androidx.room.util.StringUtil;
import app.work.WorkUtils;
import app.wizard.WizardUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import pl.bralenor.mka.imka.entity.PaymentMethod;

public final class OperatorDao2 implements OrganizatorDao {
    public final DatabaseHandle database;
    public final OrganizatorDeleteQuery organizatorDao;
    public final PaymentMethodLoader paymentMethodLoader;
    public final WizardUtils lock = new WizardUtils();

    // Fills the list mapped to each operator id with the payment methods stored for that operator.
    public final void loadPaymentMethods(ArrayMap<String, ArrayList<PaymentMethod>> map) {
        // keySet is a view of the map's keys, and its iteration order decides which key goes to
        // which placeholder. An empty map returns before any SQL is built, so an empty IN () list
        // never reaches the database.
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }

        // This keeps each statement within 999 bound parameters, a common SQLite per-statement
        // limit. Each batch holds at most 999 keys, so the recursive call always takes the else
        // branch. For example, 2,500 keys are sent as 999 and 999 inside the loop, then as 502 by
        // the call after it.
        if (map.size() > 999) {
            // Too many keys for one statement: query them in batches of 999.
            ArrayMap<String, ArrayList<PaymentMethod>> tmpMap = new ArrayMap<>(999);
            int index = 0;
            int count = 0;

            for(int total = map.size(); index < total; ++index) {
                // The batch map holds the same list objects as the caller's map, so rows added
                // during the recursive call end up in the caller's lists.
                tmpMap.put(map.keyAt(index), (ArrayList)map.valueAt(index));
                ++count;
                if (count == 999) {
                    this.loadPaymentMethods(tmpMap);
                    tmpMap = new ArrayMap<>(999);
                    count = 0;
                }
            }

            // Loads the leftover keys. This is skipped when the key count is an exact multiple of
            // 999; for example, 1,998 keys are fully sent by the two calls inside the loop.
            if (count > 0) {
                this.loadPaymentMethods(tmpMap);
            }

        } else {
            // The eleven selected columns are read by fixed positions 0 to 10 below, so changing
            // this column order means changing every getter index.
            StringBuilder sb = WorkUtils.newStringBuilder("SELECT `id_operator`,`payment_type`,`card_id`,`card_name`,`is_g_pay`,`is_p24`,`active`,`panNumber`,`value`,`label`,`wallet_id` FROM `payment_method` WHERE `id_operator` IN (");
            int size = keySet.size();
            // Adds one placeholder per key; for example, three keys give IN (?,?,?).
            StringUtil.appendPlaceholders(sb, size);
            sb.append(")");
            RoomStatement pgStmt = RoomStatement.acquire(size + 0, sb.toString());
            // Bind positions start at 1, the first placeholder, and advance with the iterator.
            int index = 1;

            for(Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ++index) {
                String key = (String)iterator.next();
                // A null key is bound as SQL NULL. Under SQL comparison rules id_operator IN
                // (NULL) is never true, so that key's list gets no rows.
                if (key == null) {
                    pgStmt.bindNull(index);
                } else {
                    pgStmt.bindString(index, key);
                }
            }

            Cursor cursor = DBUtil.query(this.database, pgStmt, false);

            try {
                int itemKeyIndex = CursorUtil.getColumnIndex(cursor, "id_operator");
                // Without an id_operator column the lists are left unchanged. The early return
                // still passes through finally, which closes the cursor.
                if (itemKeyIndex == -1) {
                    return;
                }

                while(cursor.moveToNext()) {
                    // Rows whose operator id is not a key of this map, which may be a batch map,
                    // are skipped. Rows whose key maps to a null list are skipped too.
                    ArrayList<PaymentMethod> item = map.getOrDefault(cursor.getString(itemKeyIndex), null);
                    if (item != null) {
                        long id = cursor.getLong(0);
                        int type = cursor.getInt(1);
                        String cardId;
                        if (cursor.isNull(2)) {
                            cardId = null;
                        } else {
                            cardId = cursor.getString(2);
                        }

                        String cardName;
                        if (cursor.isNull(3)) {
                            cardName = null;
                        } else {
                            cardName = cursor.getString(3);
                        }

                        // Flag columns are stored as integers: 0 gives false and any other value
                        // gives true. For example, is_p24 = 1 yields true.
                        boolean isGPay = cursor.getInt(4) != 0;
                        boolean isP24 = cursor.getInt(5) != 0;
                        boolean isActive = cursor.getInt(6) != 0;
                        String panNumber;
                        if (cursor.isNull(7)) {
                            panNumber = null;
                        } else {
                            panNumber = cursor.getString(7);
                        }

                        String value;
                        if (cursor.isNull(8)) {
                            value = null;
                        } else {
                            value = cursor.getString(8);
                        }

                        String label;
                        if (cursor.isNull(9)) {
                            label = null;
                        } else {
                            label = cursor.getString(9);
                        }

                        String walletId;
                        if (cursor.isNull(10)) {
                            walletId = null;
                        } else {
                            walletId = cursor.getString(10);
                        }

                        PaymentMethod mapped = new PaymentMethod(id, type, cardId, cardName, isGPay, isP24, isActive, panNumber, value, label, walletId);
                        item.add(mapped);
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    public final String getViewName(final String idOperator) {
        final RoomStatement _statement = RoomStatement.acquire(1, "select viewName from operator where operator.operator_id =?");
        int _argIndex = 1;
        _statement.bindString(_argIndex, idOperator);
        this.database.ensureOpen();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final String _result;
            // Only the first matching row is used. No row and a NULL viewName both give null, so
            // callers cannot tell the two apart.
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run whether reading succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    public final String getOrganizatorValue(final String idOperator) {
        // Follows the same single-row pattern as getViewName, but keyed on organizator.id_operator
        // instead of operator.operator_id.
        final RoomStatement _statement = RoomStatement.acquire(1, "select value from organizator where organizator.id_operator =?");
        int _argIndex = 1;
        _statement.bindString(_argIndex, idOperator);
        this.database.ensureOpen();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public OperatorDao2(final DatabaseHandle database) {
        this.database = database;
        this.paymentMethodLoader = new PaymentMethodLoader(this, database, 16);
        new OrganizatorWriter(this, database, 0);
        new OrganizatorWriter(this, database, 1);
        new OrganizatorDeleteQuery(database, 0);
        this.organizatorDao = new OrganizatorDeleteQuery(database, 1);
    }
}
