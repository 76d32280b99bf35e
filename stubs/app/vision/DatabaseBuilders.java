// Stands in for androidx.room.Room.databaseBuilder under another name.
package app.vision;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ui.actions.DatabaseBuilder;

public final class DatabaseBuilders {
    private DatabaseBuilders() {
    }

    public static <T extends RoomDatabase> DatabaseBuilder<T> newBuilder(Context context, Class<T> databaseClass, String name) {
        // Unlike Room.databaseBuilder, this returns Room's builder wrapped in a DatabaseBuilder
        // rather than the builder itself.
        return new DatabaseBuilder<>(Room.databaseBuilder(context, databaseClass, name));
    }
}
