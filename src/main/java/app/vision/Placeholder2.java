/*
 * Declares an empty abstract type with no members.
 */
package app.vision;

public abstract class Placeholder2 {}
