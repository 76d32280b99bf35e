// Stands in for androidx.room.RoomSQLiteQuery under another name (acquire, obtain, create, e: count first); hands each
// call to a pooled Room query: t bindString, M bindLong, f0 bindNull, f release.
package app.ui.actions;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
    public final RoomSQLiteQuery query;

    protected RoomStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * Count first and SQL second, the reverse of RoomSQLiteQuery.acquire(sql, argumentCount); each
     * call takes a query from Room's pool, which f() or release() gives back.
     */
    public static RoomStatement acquire(int argumentCount, String sql) {
        return new RoomStatement(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public static RoomStatement obtain(int argumentCount, String sql) {
        return acquire(argumentCount, sql);
    }

    public static RoomStatement create(int argumentCount, String sql) {
        return acquire(argumentCount, sql);
    }

    public static RoomStatement e(int argumentCount, String sql) {
        return acquire(argumentCount, sql);
    }

    public final void t(int index, String value) {
        query.bindString(index, value);
    }

    public final void M(int index, long value) {
        query.bindLong(index, value);
    }

    public final void f0(int index) {
        query.bindNull(index);
    }

    public final void f() {
        query.release();
    }

    public final void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
        query.close();
    }
}
