package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory2 constructor that fixes case 22.
 */
public abstract class WaitingForPaymentResultFactoryTag {}
