package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 14.
 */
public abstract class DisplayLanriTraFactoryTag {}
