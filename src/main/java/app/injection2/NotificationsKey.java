/*
 * Declares an empty abstract type whose shown use selects injector kind 13.
 */
package app.injection2;

public abstract class NotificationsKey {}
