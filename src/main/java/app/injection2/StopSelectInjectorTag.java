package app.injection2;

/**
 * A null cast to this type selects the case 6 SwitchingInjector overload (StopSelectActivity).
 */
public abstract class StopSelectInjectorTag {}
