/*
 * Declares an empty abstract class; only subclasses or null fill it.
 */
package app.injection2;

public abstract class ModuleHolderH {}
