// Stands in for androidx.sqlite.db.SupportSQLiteDatabase under its short names (s = execSQL).
package q2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class c_2 implements sink.StringSink {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public final void s(String sql) {
        database.execSQL(sql);
    }

    @Override
    public final void append(String sql) {
        database.execSQL(sql);
    }
}
