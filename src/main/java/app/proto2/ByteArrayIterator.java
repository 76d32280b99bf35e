/*
 * Walks a ByteString one byte at a time with a cursor that runs from zero up to the size read once
 * at construction. hasNext compares the cursor to that size, and nextByte advances it or throws
 * NoSuchElementException at the end.
 */
package app.proto2;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends iterators.ByteIteratorBase {
    public final ByteString array;
    public int position;
    public final int length;

    @Override
    public final byte nextByte() {
        int pos = position;
        if (pos >= length) { throw new NoSuchElementException(); }
        position = pos + 1;
        return array.byteAt(pos);
    }

    @Override
    public final boolean hasNext() {
        if (position < length) {
            return true;
        }
        return false;
    }

    public ByteArrayIterator(ByteString bArr) {
        super(1);
        this.position = 0;
        this.array = bArr;
        this.length = bArr.size();
    }
}
