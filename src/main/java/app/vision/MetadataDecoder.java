/*
 * Checks an input buffer's byte buffer before subclasses read it. decode requires a non-null,
 * array-backed buffer at position 0 with array offset 0. It returns null for decode-only input and
 * otherwise delegates to decodeBody.
 */
package app.vision;

import checks.Conditions;
import com.google.android.exoplayer2.metadata.Metadata;
import decoding.InputBuffer;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Base for decoders that read metadata from an input buffer.
 */
public abstract class MetadataDecoder {

    public abstract Metadata decodeBody(InputBuffer inputBuffer, ByteBuffer byteBuffer);

    public Metadata decode(InputBuffer inputBuffer) {
        ByteBuffer byteBuffer = inputBuffer.data;
        Objects.requireNonNull(byteBuffer);
        // With position and array offset both 0, subclasses can read the backing array starting at
        // index 0.
        Conditions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return inputBuffer.isDecodeOnly() ? null : decodeBody(inputBuffer, byteBuffer);
    }
}
