// Stands in for androidx.room.RoomOpenHelper built from the short-named configuration.
package l2;

import androidx.room.RoomOpenHelper;

public final class g0_2 extends RoomOpenHelper {
    public g0_2(f_2 configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }
}
