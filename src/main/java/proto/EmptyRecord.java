/*
 * Declares an abstract class with no members, usable only as a supertype.
 */
package proto;

public abstract class EmptyRecord {
}
