package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 21.
 */
public abstract class ExtendParkingOnTimeFactoryTag {}
