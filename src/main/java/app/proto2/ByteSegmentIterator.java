/*
 * Reads a ConcatRope one byte at a time by walking its pieces in order. Each piece is wrapped in a
 * ByteArrayIterator, and the next piece is taken as soon as the current one runs dry. current is
 * null once every piece is used.
 */
package app.proto2;

import app.util.PieceIterator;

import java.util.NoSuchElementException;

public final class ByteSegmentIterator extends app.util.ByteIteratorBase {
    public app.util.ByteIteratorBase current;
    public final PieceIterator source;

    public ByteSegmentIterator(ConcatRope rope) {
        super(1);
        this.source = new PieceIterator(rope);
        this.current = nextSegment();
    }

    @Override
    public final byte nextByte() {
        app.util.ByteIteratorBase segment = this.current;
        if (segment == null) {
            throw new NoSuchElementException();
        } else {
            byte value = segment.nextByte();
            if (!this.current.hasNext()) {
                // Moving to the next piece here, as soon as the current one is drained, is what
                // lets hasNext be a plain null check.
                this.current = this.nextSegment();
            }

            return value;
        }
    }

    public final ByteArrayIterator nextSegment() {
        PieceIterator pieces = this.source;
        return pieces.hasNext() ? new ByteArrayIterator(pieces.nextPiece()) : null;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }
}
