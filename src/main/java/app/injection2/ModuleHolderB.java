/*
 * Declares an empty abstract class that has no state of its own.
 */
package app.injection2;

public abstract class ModuleHolderB {}
