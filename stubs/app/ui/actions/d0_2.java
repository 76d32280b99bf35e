// Stands in for androidx.room.RoomDatabase under its short member names (Room's own class does the work): e and
// invalidationTracker are getInvalidationTracker(), a assertNotMainThread, b assertNotSuspendingTransaction,
// c beginTransaction, p setTransactionSuccessful, k endTransaction, h getOpenHelper.
package app.ui.actions;

import androidx.room.RoomDatabase;

public abstract class d0_2 extends RoomDatabase {
    /** The invalidation tracker the generated code reads as {@code db.e}. */
    public final l2.p_2 e = (l2.p_2) getInvalidationTracker();
    public final l2.p_2 invalidationTracker = e;

    public final void a() {
        assertNotMainThread();
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void p() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    public final p2.f_2 h() {
        return (p2.f_2) getOpenHelper();
    }
}
