// Stands in for androidx.room.InvalidationTracker; its LiveData come back under the names the callers hold (b = createLiveData).
package l2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import app.ui.actions.LiveDataHolder;

public class p_2 extends InvalidationTracker {
    public p_2(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }

    @Override
    public <T> LiveDataHolder<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        return new LiveDataHolder<>(super.createLiveData(tableNames, computeFunction));
    }

    @Override
    public <T> LiveDataHolder<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new LiveDataHolder<>(super.createLiveData(tableNames, inTransaction, computeFunction));
    }

    public final <T> LiveDataHolder<T> b(String[] tableNames, Callable<T> computeFunction) {
        return createLiveData(tableNames, computeFunction);
    }
}
