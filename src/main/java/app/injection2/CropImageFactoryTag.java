package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 10.
 */
public abstract class CropImageFactoryTag {}
