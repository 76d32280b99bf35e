// Stands in for androidx.room.InvalidationTracker; its LiveData come back under the names the callers hold (b = createLiveData).
package l2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import app.ui.actions.j0_2;

public class p_2 extends InvalidationTracker {
    public p_2(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }

    /**
     * Room's createLiveData returns its own LiveData; both overloads here hand it back wrapped in
     * a new j0_2.
     */
    @Override
    public <T> j0_2<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        return new j0_2<>(super.createLiveData(tableNames, computeFunction));
    }

    @Override
    public <T> j0_2<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new j0_2<>(super.createLiveData(tableNames, inTransaction, computeFunction));
    }

    public final <T> j0_2<T> b(String[] tableNames, Callable<T> computeFunction) {
        return createLiveData(tableNames, computeFunction);
    }
}
