package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 15.
 */
public abstract class EditProfileFactoryTag {}
