// Stands in for androidx.room.SharedSQLiteStatement under its short names (o createQuery, c acquire, v release).
package app.scan.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import p2.i_2;

public abstract class e_2 extends SharedSQLiteStatement {
    public e_2(RoomDatabase database) {
        super(database);
    }

    /** The statement's SQL; subclasses give it as o() or as createQuery(). */
    public String o() {
        throw new IllegalStateException("no SQL given");
    }

    @Override
    public String createQuery() {
        return o();
    }

    @Override
    public i_2 acquire() {
        return i_2.wrap(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof i_2 ? ((i_2) statement).statement : statement);
    }

    public final i_2 c() {
        return acquire();
    }

    public final void v(i_2 statement) {
        release(statement);
    }
}
