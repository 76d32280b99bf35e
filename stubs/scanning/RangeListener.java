// Stands in for org.altbeacon.beacon.RangeNotifier under the name BeaconService implements; the service's own didRangeBeaconsInRegion answers the library's ranging callbacks.
package scanning;

import org.altbeacon.beacon.RangeNotifier;

public interface RangeListener extends RangeNotifier {
}
