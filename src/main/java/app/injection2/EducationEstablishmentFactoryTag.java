package app.injection2;

/**
 * Its type selects the ActivityInjectorFactory constructor that fixes kind 17.
 */
public abstract class EducationEstablishmentFactoryTag {}
