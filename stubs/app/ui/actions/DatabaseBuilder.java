// Stands in for androidx.room.RoomDatabase.Builder as the generated provider fills it (a field for main-thread queries).
package app.ui.actions;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

public final class DatabaseBuilder<T extends RoomDatabase> {
    public final RoomDatabase.Builder<T> builder;
    public boolean allowMainThreadQueries;

    public DatabaseBuilder(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public DatabaseBuilder<T> addMigrations(Migration... migrations) {
        builder.addMigrations(migrations);
        return this;
    }

    public T build() {
        if (allowMainThreadQueries) {
            builder.allowMainThreadQueries();
        }
        return builder.build();
    }
}
