/*
 * Declares an empty abstract class that defines no fields or methods.
 */
package app.injection2;

public abstract class ModuleHolderC {}
