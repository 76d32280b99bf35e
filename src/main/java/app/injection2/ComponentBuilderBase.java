/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.injection2;

public abstract class ComponentBuilderBase {}
