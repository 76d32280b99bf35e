// Stands in for androidx.core's ActivityCompat.shouldShowRequestPermissionRationale under the short name R8 gave it.
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
