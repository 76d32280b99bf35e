/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.vision;

public abstract class BaseCallback {}
