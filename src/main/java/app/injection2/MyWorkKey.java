/*
 * Declares an empty abstract type whose shown use selects injector kind 9.
 */
package app.injection2;

public abstract class MyWorkKey {}
