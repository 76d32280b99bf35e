/*
 * Declares an empty abstract class that has no fields or methods.
 */
package app.injection2;

public abstract class ModuleHolderI {}
