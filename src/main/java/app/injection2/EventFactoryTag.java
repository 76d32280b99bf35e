package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 18.
 */
public abstract class EventFactoryTag {}
