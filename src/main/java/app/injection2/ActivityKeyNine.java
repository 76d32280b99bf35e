/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package app.injection2;

public abstract class ActivityKeyNine {}
