package app.injection2;

/**
 * Its type selects the SwitchingInjector constructor that fixes index 11.
 */
public abstract class SummaryEventInjectorTag {}
