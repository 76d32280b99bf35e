/*
 * Declares an empty abstract class with no members, usable only as a type.
 */
package app.injection2;

public abstract class DalneNexKey {}
