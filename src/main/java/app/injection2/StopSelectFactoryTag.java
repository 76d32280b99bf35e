package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory2 constructor that fixes case 6.
 */
public abstract class StopSelectFactoryTag {}
