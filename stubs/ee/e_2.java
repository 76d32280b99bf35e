// Stands in for androidx.room.EntityInsertionAdapter (kind 1) and EntityDeletionOrUpdateAdapter (kind 0),
// which R8 merged into one class: each call is handed to the real Room adapter of that kind (B/bind = bind,
// C/delete = handle, D/E = insert, F = insertAndReturnId, acquire/acquireStatement and release/releaseStatement are
// SharedSQLiteStatement's).
package ee;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import p2.i_2;

public abstract class e_2 {
    private final EntityInsertionAdapter<Object> insertion;
    private final EntityDeletionOrUpdateAdapter<Object> deletionOrUpdate;

    public e_2(RoomDatabase database, int kind) {
        if (kind == 1) {
            insertion = new EntityInsertionAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return o();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    B(i_2.wrap(statement), entity);
                }
            };
            deletionOrUpdate = null;
        } else {
            deletionOrUpdate = new EntityDeletionOrUpdateAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return o();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    B(i_2.wrap(statement), entity);
                }
            };
            insertion = null;
        }
    }

    /** The statement's SQL; subclasses give it as o() or as createQuery(). */
    public String o() {
        return createQuery();
    }

    public String createQuery() {
        throw new IllegalStateException("no SQL given");
    }

    // Subclasses bind under one of these names and statement types; each default hands on to the next.
    public void B(i_2 statement, Object entity) {
        B((SupportSQLiteStatement) statement, entity);
    }

    public void B(SupportSQLiteStatement statement, Object entity) {
        bind(statement, entity);
    }

    public void bind(SupportSQLiteStatement statement, Object entity) {
        // A caller that starts the chain below B(i_2, ...) still reaches a subclass's B(i_2, ...);
        // once there, an unbound chain ends here.
        if (statement instanceof i_2 && !bindingByB) {
            bindingByB = true;
            try {
                B((i_2) statement, entity);
            } finally {
                bindingByB = false;
            }
            return;
        }
        throw new IllegalStateException("no binding given");
    }

    /** Set while bind hands a statement on to B(i_2, ...), so an unbound chain does not loop. */
    private boolean bindingByB;

    public final void insert(Object entity) {
        insertion.insert(entity);
    }

    public final void insert(Iterable<?> entities) {
        insertion.insert(entities);
    }

    public final long insertAndReturnId(Object entity) {
        return insertion.insertAndReturnId(entity);
    }

    public final List<Long> insertAndReturnIdsList(java.util.Collection<?> entities) {
        return insertion.insertAndReturnIdsList(entities);
    }

    private SharedSQLiteStatement statement() {
        return insertion != null ? insertion : deletionOrUpdate;
    }

    /** SharedSQLiteStatement.acquire of the adapter (both kinds are shared statements). */
    public final i_2 acquire() {
        return i_2.wrap(statement().acquire());
    }

    public final void release(SupportSQLiteStatement statement) {
        statement().release(statement instanceof i_2 ? ((i_2) statement).statement : statement);
    }

    public final i_2 acquireStatement() {
        return acquire();
    }

    public final void releaseStatement(SupportSQLiteStatement statement) {
        release(statement);
    }

    public final int handle(Object entity) {
        return deletionOrUpdate.handle(entity);
    }

    public final int handleMultiple(Iterable<?> entities) {
        return deletionOrUpdate.handleMultiple(entities);
    }

    public final int delete(Object entity) {
        return handle(entity);
    }

    public final int C(Object entity) {
        return handle(entity);
    }

    public final void D(Iterable<?> entities) {
        insert(entities);
    }

    public final void E(Object entity) {
        insert(entity);
    }

    public final long F(Object entity) {
        return insertAndReturnId(entity);
    }
}
