package app.injection2;

/**
 * Its type selects the SwitchingInjector constructor that fixes index 17.
 */
public abstract class VehicleListInjectorTag {}
