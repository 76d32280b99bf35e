package app.injection2;

/**
 * Abstract class without members; a null cast to it picks the injector overload of its screen.
 */
public abstract class ProfileFactoryArg {}
