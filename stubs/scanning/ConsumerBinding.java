// Stands in for org.altbeacon.beacon.BeaconManager.ConsumerInfo as BeaconService's inlined unbind reads it: connection is its beaconServiceConnection.
package scanning;

import android.content.ServiceConnection;

public final class ConsumerBinding {
    public final ServiceConnection connection;

    public ConsumerBinding(ServiceConnection connection) {
        this.connection = connection;
    }
}
