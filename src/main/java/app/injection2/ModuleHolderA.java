/*
 * Declares an empty abstract class that is usable only as a type.
 */
package app.injection2;

public abstract class ModuleHolderA {}
