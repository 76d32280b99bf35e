// Stands in for org.altbeacon.beacon.service.ScanJobScheduler as BeaconService's inlined cancelSchedule reaches it: getInstance(); scanState is its notification processor's state (none while the real scheduler holds it), cancelled is set once the jobs are cancelled.
package jobs;

import scanning.ScanState;

public final class ScanJobs {
    private static final ScanJobs INSTANCE = new ScanJobs();

    public ScanState scanState;
    public boolean cancelled;

    public static ScanJobs getInstance() {
        org.altbeacon.beacon.service.ScanJobScheduler.getInstance();
        return INSTANCE;
    }
}
