package app.injection2;

/**
 * A null cast to this type selects the case 22 SwitchingInjector overload.
 */
public abstract class WaitingForPaymentResultInjectorTag {}
