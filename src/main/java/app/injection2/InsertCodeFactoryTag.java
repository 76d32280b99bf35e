package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 28.
 */
public abstract class InsertCodeFactoryTag {}
