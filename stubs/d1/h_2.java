// Stands in for androidx.core.content.ContextCompat.checkSelfPermission under its R8 name.
package d1;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class h_2 {
    private h_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
