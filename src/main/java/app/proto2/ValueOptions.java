/*
 * A ProtoList subtype that declares no members beyond those of ProtoList.
 */
package app.proto2;

public interface ValueOptions extends ProtoList {
}
