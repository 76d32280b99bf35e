// Stands in for org.altbeacon.beacon.RangeNotifier under the name BeaconService implements. The service's own didRangeBeaconsInRegion body is inlined in the parked app/beacon2/BeaconEventHandler.2.java (issue 18 brings it back), so until then a ranging result reaches no code.
package scanning;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.Collection;

public interface RangeListener extends RangeNotifier {
    @Override
    default void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
    }
}
