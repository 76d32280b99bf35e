/*
 * Declares an empty abstract type with no fields or methods.
 */
package app.vision;

public abstract class Placeholder {
}
