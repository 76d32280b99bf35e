/*
 * Declares an empty abstract class, which only a subclass can instantiate.
 */
package app.injection2;

public abstract class ModuleHolderD {}
