/*
 * Receives activity results on behalf of a BasedActivity, and the mode fixed in the constructor
 * decides how the result is read. In mode 0 the result is cast to a barcode ScanIntentResult, and
 * a debug line is logged when the scan has contents. In any other mode the result is cast to a map
 * from Android permission names to grant flags, and the fine and coarse location entries are
 * inspected. The caller must pair each mode with the matching result type, or the cast throws
 * ClassCastException.
 */
package app.ui.handlers;

import android.os.Build;
import android.util.Log;

import proto.pb_2;

import java.util.Map;

import pl.bralenor.mka.imka.ui.BasedActivity;

/**
 * The generic type names the permission map, but obj arrives untyped, so mode 0 can still receive
 * a scan result.
 */
public final class ActivityResultHandler implements androidx.activity.result.a_2<Map<String, Boolean>> {
    public final BasedActivity activity;
    public final int mode;

    public ActivityResultHandler(BasedActivity basedActivity, int i) {
        this.mode = i;
        this.activity = basedActivity;
    }

    @Override
    public final void c(Object obj) {
        switch (this.mode) {
            case 0:
                BasedActivity basedActivity = this.activity;
                com.journeyapps.barcodescanner.ScanIntentResult scanResult = (com.journeyapps.barcodescanner.ScanIntentResult) obj;
                int i = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity, "this$0");
                pb_2.k(scanResult, "result");
                // A null content is what a scan returns when nothing was read, and then nothing is
                // logged.
                if (scanResult.getContents() != null) {
                    Log.d("MainActivity", "Scanned");
                    return;
                }
                return;
            default:
                BasedActivity basedActivity2 = this.activity;
                Map map = (Map) obj;
                int i2 = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity2, "this$0");
                // Map.getOrDefault is only available on Android from API 24, so older releases
                // query each permission through d1.h_2.a instead. A key missing from the map
                // counts as Boolean.FALSE.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (!((Boolean) map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", Boolean.FALSE)).booleanValue() && !((Boolean) map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", Boolean.FALSE)).booleanValue()) {
                        return;
                    }
                    return;
                } else if (d1.h_2.a(basedActivity2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    return;
                } else {
                    d1.h_2.a(basedActivity2, "android.permission.ACCESS_COARSE_LOCATION");
                    return;
                }
        }
    }
}
