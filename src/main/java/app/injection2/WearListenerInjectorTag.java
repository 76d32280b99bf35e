package app.injection2;

/**
 * A null cast to this type selects the case 25 SwitchingInjector overload.
 */
public abstract class WearListenerInjectorTag {}
