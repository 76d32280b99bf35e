/*
 * Empty parameter type whose ActivityInjectorFactory2 constructor overload fixes case 27.
 */
package app.injection2;

public abstract class WorkManagerStartFactoryTag {}
