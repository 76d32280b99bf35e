package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 24.
 */
public abstract class ParkingAmountFactoryTag {}
