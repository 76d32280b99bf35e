/*
 * Read-only window of size elements that starts at offset within another h0_2. Indexes are checked
 * against the window's size, shifted by offset and forwarded to the source, and h returns the
 * source's own h result.
 */
package app.vision;

import app.vision.h0_2;

public final class SubListView extends h0_2 {
    public final h0_2 source;
    public final transient int offset;
    public final transient int size;

    public SubListView(h0_2 immutableList, int offset, int size) {
        this.source = immutableList;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int d() {
        // Always g plus size: with source g 0, offset 2 and size 3, g gives 2 and d gives 5.
        return this.source.g() + this.offset + this.size;
    }

    @Override
    public final int g() {
        return this.source.g() + this.offset;
    }

    @Override
    public final Object get(int index) {
        b0.h_2.l(index, this.size);
        return this.source.get(index + this.offset);
    }

    @Override
    public final Object[] h() {
        return this.source.h();
    }

    @Override
    public final h0_2 subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's size and then shifted, so fromIndex 1 and toIndex
        // 3 with offset 4 ask the source for 5 to 7.
        b0.h_2.o(fromIndex, toIndex, this.size);
        h0_2 immutableList = this.source;
        int start = this.offset;
        return immutableList.subList(fromIndex + start, start + toIndex);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
