package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 5.
 */
public abstract class ChooseLineFactoryTag {}
