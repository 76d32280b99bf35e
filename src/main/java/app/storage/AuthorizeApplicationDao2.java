/*
 * Reads the single activation row from authorize_application_table and sets up the statement
 * objects for that table. getApplication binds the requested id into a pooled RoomSQLiteQuery. It
 * then copies the first cursor row, column by column, into an AuthorizeApplication and frees the
 * cursor and query in a finally block. getAuthorizeApplication forwards to it unchanged. The
 * database handle fixed in the constructor is the one every query uses.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import app.data.PaymentMethodLoader;
import app.ui.actions.d0_2;
import androidx.room.RoomSQLiteQuery;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;

public final class AuthorizeApplicationDao2 implements AuthorizeApplicationDao {
    @Override
    public final AuthorizeApplication getApplication(int origin) {
        // The filter matches the requested id or the row with id 1, so a call with origin 7
        // returns row 1 when row 7 is absent. When both rows exist, the result is whichever row
        // the cursor yields first, because the query has no ORDER BY.
        final String _sql = "select * from authorize_application_table where id = ? or id = 1";
        // The second argument, 1, is the number of ? placeholders, and bindLong below fills
        // placeholder 1 with origin.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, origin);
        database.b();
        // false is Room's maybeCopy flag, so the live cursor is read directly and has to be closed
        // in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // Column positions are resolved by name once, before the row is read, so the mapping
            // does not depend on the column order that select * returns.
            final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKeyTicket = AppUtils.getColumnIndexOrThrow(_cursor, "keyTicket");
            final int _cursorIndexOfKeyComms = AppUtils.getColumnIndexOrThrow(_cursor, "keyComms");
            final int _cursorIndexOfCardId = AppUtils.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfUserId = AppUtils.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPromoId = AppUtils.getColumnIndexOrThrow(_cursor, "promoId");
            final int _cursorIndexOfActiveFrom = AppUtils.getColumnIndexOrThrow(_cursor, "activeFrom");
            final AuthorizeApplication _result;
            // Only the first row is read, and an empty result gives null, so callers must handle a
            // missing activation row.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // id is read with getInt and has no null check, while the other six text columns
                // turn SQL NULL into Java null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpKeyTicket;
                if (_cursor.isNull(_cursorIndexOfKeyTicket)) {
                    _tmpKeyTicket = null;
                } else {
                    _tmpKeyTicket = _cursor.getString(_cursorIndexOfKeyTicket);
                }
                final String _tmpKeyComms;
                if (_cursor.isNull(_cursorIndexOfKeyComms)) {
                    _tmpKeyComms = null;
                } else {
                    _tmpKeyComms = _cursor.getString(_cursorIndexOfKeyComms);
                }
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPromoId;
                if (_cursor.isNull(_cursorIndexOfPromoId)) {
                    _tmpPromoId = null;
                } else {
                    _tmpPromoId = _cursor.getString(_cursorIndexOfPromoId);
                }
                final String _tmpActiveFrom;
                if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                    _tmpActiveFrom = null;
                } else {
                    _tmpActiveFrom = _cursor.getString(_cursorIndexOfActiveFrom);
                }
                // Arguments are passed by position and must follow the AuthorizeApplication
                // constructor order; two swapped String columns would still compile.
                _result = new AuthorizeApplication(_tmpId,_tmpKeyTicket,_tmpKeyComms,_tmpCardId,_tmpUserId,_tmpPromoId,_tmpActiveFrom);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The activation row under the name most screens read it by; the same lookup as getApplication.
     */
    public final AuthorizeApplication getAuthorizeApplication(int origin) {
        return getApplication(origin);
    }

    public final d0_2 database;

    public final PaymentMethodLoader __insertionAdapterOfAuthorizeApplication;

    public AuthorizeApplicationDao2(d0_2 database) {
        this.database = database;
        this.__insertionAdapterOfAuthorizeApplication = new PaymentMethodLoader(this, database, 9);
        new AuthorizeApplicationWriter(database, 0);
        new AuthorizeApplicationWriter(database, 1);
        new AuthorizeApplicationDeleteQuery(database, 0);
        new AuthorizeApplicationDeleteQuery(database, 1);
    }
}
