/*
 * A ProtoList subtype that adds no members of its own.
 */
package app.proto2;

public interface SubOptions extends ProtoList {
}
