package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 29.
 */
public abstract class LogInByMailFactoryTag {}
