// Stands in for org.altbeacon.beacon.BeaconConsumer under the name BeaconService implements: startRangingAllBeacons() is onBeaconServiceConnect().
package scanning;

import org.altbeacon.beacon.BeaconConsumer;

public interface ScanConsumer extends BeaconConsumer {
    void startRangingAllBeacons();

    @Override
    default void onBeaconServiceConnect() {
        startRangingAllBeacons();
    }
}
