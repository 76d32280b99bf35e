package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 23.
 */
public abstract class FirstScreenTutorialFactoryTag {}
