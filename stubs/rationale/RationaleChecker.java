// Stands in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale under the short name R8 gave it.
package rationale;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class RationaleChecker {
    private RationaleChecker() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
