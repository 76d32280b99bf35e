// Stands in for androidx.core.content.ContextCompat under its R8 name: a(context, permission) is checkSelfPermission; the field a is its private sLock, which R8 left as a read before each inlined getColor.
package d1;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class h_2 {
    /** sLock */
    public static final Object a = new Object();

    private h_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
