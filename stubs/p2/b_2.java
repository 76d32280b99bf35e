// Stands in for androidx.sqlite.db.SupportSQLiteDatabase under its short names (s execSQL, T query, i0 inTransaction).
package p2;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class b_2 extends q2.c_2 {
    public b_2(SupportSQLiteDatabase database) {
        super(database);
    }

    public Cursor T(String sql) {
        return database.query(sql);
    }

    public boolean i0() {
        return database.inTransaction();
    }
}
