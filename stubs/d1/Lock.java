// Stands in for androidx.core.content.ContextCompat.getColor under the name the transport wizard's callers give it.
package d1;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Lock {
    private Lock() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
