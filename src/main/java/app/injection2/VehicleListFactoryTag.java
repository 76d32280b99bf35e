package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory2 constructor that fixes case 17.
 */
public abstract class VehicleListFactoryTag {}
