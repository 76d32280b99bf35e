package app.injection2;

/**
 * Marker whose static type picks the vehicle preview's ActivityComponentProvider overload (index 9).
 */
public abstract class PlannerVehiclePreviewFactoryArg {}
