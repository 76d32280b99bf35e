/*
 * Declares an empty abstract class with no members at all.
 */
package app.injection2;

public abstract class ModuleHolderE {}
