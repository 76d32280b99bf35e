/*
 * An empty abstract class; it declares no fields, constructors or methods.
 */
package app.injection2;

public abstract class AbstractKeyBaseK { }
