package app.injection2;

/**
 * A null cast to this type selects the case 24 SwitchingInjector overload.
 */
public abstract class WearInjectorTag {}
