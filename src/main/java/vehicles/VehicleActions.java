package vehicles;

/**
 * Marks the screen a vehicle row reports to (the vehicle list); its row handlers stand in no
 * file of the tree, so no member is reached through this type yet.
 */
public interface VehicleActions {
}
