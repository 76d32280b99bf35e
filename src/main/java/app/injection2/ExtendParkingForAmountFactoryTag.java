package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 20.
 */
public abstract class ExtendParkingForAmountFactoryTag {}
