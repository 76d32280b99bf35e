/*
 * Declares a marker annotation with no elements, so the default class retention applies.
 */
package app.vision;

public @interface Preview {}
