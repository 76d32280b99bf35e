package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 27.
 */
public abstract class RalleVexHarvestedFactoryTag {}
