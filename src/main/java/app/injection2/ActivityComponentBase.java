/*
 * Declares an empty abstract class; the provider only uses it as a parameter type.
 */
package app.injection2;

public abstract class ActivityComponentBase {}
