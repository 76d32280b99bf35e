package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 19.
 */
public abstract class EventsListFactoryTag {}
