package vehicles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

/**
 * A vehicle row's click (kind 0: the row, kind 1: its edit icon), with the row's busy flag,
 * handed to the screen the row reports to.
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
        if (kind == 0) {
            holder.actions.onVehicleClick(vehicle, busy);
        } else {
            holder.actions.onVehicleEdit(vehicle);
        }
        return Unit.INSTANCE;
    }
}
