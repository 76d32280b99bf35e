/*
 * Empty type; a null of it picks the SwitchingInjector overload in the default branch.
 */
package app.injection2;

public abstract class WorkManagerStartInjectorTag {}
