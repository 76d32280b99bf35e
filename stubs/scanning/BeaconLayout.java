// Stands in for org.altbeacon.beacon.BeaconParser under the name BeaconService gives it: setLayout(layout) is setBeaconLayout(layout).
package scanning;

import org.altbeacon.beacon.BeaconParser;

public class BeaconLayout extends BeaconParser {
    public BeaconParser setLayout(String layout) {
        return setBeaconLayout(layout);
    }
}
