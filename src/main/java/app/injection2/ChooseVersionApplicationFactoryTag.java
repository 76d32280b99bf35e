package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 6.
 */
public abstract class ChooseVersionApplicationFactoryTag {}
