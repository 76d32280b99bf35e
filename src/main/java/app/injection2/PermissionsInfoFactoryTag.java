package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 13.
 */
public abstract class PermissionsInfoFactoryTag {}
