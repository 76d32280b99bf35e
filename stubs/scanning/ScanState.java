// Stands in for AltBeacon's BeaconLocalBroadcastProcessor registration count as the inlined ScanJobScheduler.cancelSchedule reads it (activeCount).
package scanning;

public final class ScanState {
    public int activeCount;
}
