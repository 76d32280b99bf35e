// Stands in for androidx.core's ContextCompat.checkSelfPermission under the short name R8 gave it.
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Lock {
    private Lock() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
