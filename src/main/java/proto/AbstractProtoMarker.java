/*
 * Defines an abstract class that has no members of its own.
 */
package proto;

public abstract class AbstractProtoMarker {
}
