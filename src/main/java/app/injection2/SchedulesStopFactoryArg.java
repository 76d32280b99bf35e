package app.injection2;

/**
 * Marker for the stop screen's injector factory (FifthInjectorGroup 15). Abstract with no members,
 * so it cannot be instantiated directly.
 */
public abstract class SchedulesStopFactoryArg {}
