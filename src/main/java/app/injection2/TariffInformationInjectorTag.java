package app.injection2;

/**
 * Its type selects the SwitchingInjector constructor that fixes index 12.
 */
public abstract class TariffInformationInjectorTag {}
