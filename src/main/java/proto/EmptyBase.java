/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package proto;

public abstract class EmptyBase {
}
