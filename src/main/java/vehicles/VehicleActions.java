package vehicles;

/**
 * The screen a vehicle row reports to (the vehicle list): a tap on the row picks the vehicle, a
 * tap on its edit icon opens it for editing.
 */
public interface VehicleActions {
    void onVehicleClick(pl.bralenor.mka.imka.entity.spp.VehiclesItem vehicle, boolean busy);

    void onVehicleEdit(pl.bralenor.mka.imka.entity.spp.VehiclesItem vehicle);
}
