/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package proto;

public abstract class AbstractProtoHelper {
}
