/*
 * Declares an abstract class with no members, so only its subclasses can be instantiated.
 */
package proto;

public abstract class AbstractBase {
}
