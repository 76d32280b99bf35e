/*
 * Declares an empty abstract class whose body contains no declarations.
 */
package app.injection2;

public abstract class ModuleHolderG {}
