// Stands in for Room's entity insertion / deletion-or-update adapter under another name (see ee.e_2).
package persistence;

import androidx.room.RoomDatabase;

public abstract class EntityInsertionAdapter extends ee.e_2 {
    public EntityInsertionAdapter(RoomDatabase database, int kind) {
        super(database, kind);
    }
}
