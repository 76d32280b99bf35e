package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 16.
 */
public abstract class EditVehicleFactoryTag {}
