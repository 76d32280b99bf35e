/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.injection2;

public abstract class ActivityKeyFifteen {}
