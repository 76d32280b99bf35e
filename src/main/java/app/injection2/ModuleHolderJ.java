/*
 * Declares an empty abstract class that is meant to be used only as a type.
 */
package app.injection2;

public abstract class ModuleHolderJ {}
