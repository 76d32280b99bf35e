// Stands in for Room's entity insertion / deletion-or-update adapter under another name (see ee.e_2).
package adapters;

import androidx.room.RoomDatabase;

public abstract class EntityBindingAdapter extends ee.e_2 {
    public EntityBindingAdapter(RoomDatabase database, int kind) {
        super(database, kind);
    }
}
