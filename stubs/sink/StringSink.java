// Stands in for androidx.sqlite.db.SupportSQLiteDatabase as an outlined helper takes it (append = execSQL).
package sink;

public interface StringSink {
    void append(String sql);
}
