/*
 * An empty abstract class, with no fields, constructors or methods declared.
 */
package app.injection2;

public abstract class AbstractKeyBaseD { }
