package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 25.
 */
public abstract class FourthScreenTutorialFactoryTag {}
