package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory2 constructor that fixes case 12.
 */
public abstract class TariffInformationFactoryTag {}
