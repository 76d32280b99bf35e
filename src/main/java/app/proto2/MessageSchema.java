/*
 * Per-message-type operations on untyped message objects: creating, merging, parsing a byte range
 * with a DecoderState, comparing, hashing, sizing, writing and freezing instances.
 */
package app.proto2;

import app.proto.DecoderState;

public interface MessageSchema {
    void makeImmutable(Object message);
    int getSerializedSize(Object message);
    boolean isInitialized(Object message);
    Object newInstance();
    void mergeFrom(Object message, Object other);
    void mergeFromBytes(Object message, byte[] data, int offset, int limit, DecoderState state);
    boolean equalsMessage(Object message, Object other);
    int hashCode(Object message);
    void writeTo(Object message, ByteWriter writer);
}
