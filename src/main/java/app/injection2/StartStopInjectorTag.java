package app.injection2;

/**
 * Its type selects the SwitchingInjector constructor that fixes index 5.
 */
public abstract class StartStopInjectorTag {}
