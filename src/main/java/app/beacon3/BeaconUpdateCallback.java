/*
 * One callback class that serves two roles, chosen by the branch number given to the constructor.
 * Branch 0 takes a beacon list, checks that it is non-null and returns Unit. Every other branch
 * stores the given beacon as the service's tracked beacon, which BeaconSyncCoroutine then
 * refreshes with new stops.
 */
package app.beacon3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.service.BeaconService;

import proto.PreconditionsUtil;

public final class BeaconUpdateCallback extends Lambda implements Function1 {
    /**
     * 0 selects the list branch; any other value selects the tracked-beacon branch.
     */
    public final int branch;

    public final BeaconService service;

    @Override
    public final Object invoke(Object it) {
        switch(branch) {
            case 0:
                List beacons = (List)it;
                BeaconService beaconService = this.service;
                PreconditionsUtil.checkNotNullWithSuffix(beacons, "it");
                boolean running = BeaconService.isRunning;
                beaconService.getClass();
                return Unit.INSTANCE;
            default:
                BeaconEntityExt beacon = (BeaconEntityExt)it;
                this.service.beaconEntity = beacon;
                return Unit.INSTANCE;

        }
    }

    public BeaconUpdateCallback(BeaconService service, int i) {
        super(1);
        branch=i;
        this.service = service;
    }
}
