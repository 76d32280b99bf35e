package vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

/**
 * A vehicle row's click (kind 0: the row, kind 1: its edit icon), with the row's busy flag. The
 * vehicle list's handlers it would reach stand in no file of the tree, so a click does nothing yet.
 */
public final class VehicleClickListener implements Function0 {
    public final boolean busy;
    public final VehicleViewHolder holder;
    public final VehiclesItem vehicle;
    public final int kind;

    public VehicleClickListener(boolean busy, VehicleViewHolder holder, VehiclesItem vehicle, int kind) {
        this.busy = busy;
        this.holder = holder;
        this.vehicle = vehicle;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
