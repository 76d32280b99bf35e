package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 26.
 */
public abstract class RalleVexFactoryTag {}
