// Stands in for androidx.room.RoomDatabase under the names the generated DAO code uses.
package app.ui.actions;

public abstract class DatabaseHandle extends d0_2 {
    public final l2.p_2 liveDataHolder = e;
    public final l2.p_2 tracker = e;

    public final void ensureOpen() {
        assertNotSuspendingTransaction();
    }

    public final void checkQueryAllowed() {
        assertNotSuspendingTransaction();
    }
}
