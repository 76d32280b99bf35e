// Stands in for androidx.sqlite.db.SupportSQLiteStatement under its short names; hands each call to the real statement.
package p2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * Wraps a statement and forwards every call to it; wrap reuses an existing wrapper rather than
 * nesting one.
 */
public final class i_2 implements SupportSQLiteStatement {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public static i_2 wrap(SupportSQLiteStatement statement) {
        return statement instanceof i_2 ? (i_2) statement : new i_2(statement);
    }

    public void f0(int index) {
        statement.bindNull(index);
    }

    public void t(int index, String value) {
        statement.bindString(index, value);
    }

    public void M(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindDouble with its arguments in the order the short name takes them. */
    public void d0(double value, int index) {
        statement.bindDouble(index, value);
    }

    public int x() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /**
     * Takes its arguments in the reverse of the interface's order and swaps them back.
     */
    public void bindDouble(double value, int index) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() throws IOException {
        statement.close();
    }
}
