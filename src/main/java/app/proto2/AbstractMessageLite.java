/*
 * Empty abstract base that marks a class as both Cloneable and a DynamicMessage, adding no
 * members.
 */
package app.proto2;

public abstract class AbstractMessageLite implements Cloneable, DynamicMessage {
}
