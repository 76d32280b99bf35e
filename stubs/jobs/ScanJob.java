// Stands in for org.altbeacon.beacon.service.ScanJob's getJobIdFromManifest under its R8 name b: the immediate and periodic job ids.
package jobs;

import android.content.Context;

public final class ScanJob {
    private ScanJob() {
    }

    public static int b(Context context, String name) {
        if ("immediateScanJobId".equals(name)) {
            return org.altbeacon.beacon.service.ScanJob.getImmediateScanJobId(context);
        }
        return org.altbeacon.beacon.service.ScanJob.getPeriodicScanJobId(context);
    }
}
