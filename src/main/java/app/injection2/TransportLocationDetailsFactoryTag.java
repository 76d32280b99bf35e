package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory2 constructor that fixes case 14.
 */
public abstract class TransportLocationDetailsFactoryTag {}
