package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 11.
 */
public abstract class CropResultFactoryTag {}
