package registry;

import pl.bralenor.mka.imka.enum_.CICOState;
import pl.bralenor.mka.imka.service.BeaconService;

/**
 * Sets the check-in/check-out state that BeaconService holds; the screens read it back from
 * BeaconService.currentState and send it to the watch.
 */
public final class ProtoRegistry {
    public static void updateCicoState(CICOState state) {
        BeaconService.currentState = state;
    }
}
