// Stands in for Room's entity insertion / deletion-or-update adapter under another name (see ee.e_2).
package adapter;

import androidx.room.RoomDatabase;

public abstract class EntityWriteAdapter extends ee.e_2 {
    public EntityWriteAdapter(RoomDatabase database, int kind) {
        super(database, kind);
    }
}
