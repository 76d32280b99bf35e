/*
 * Describes a walk from root with direction fixed at 2 and maxDepth at Integer.MAX_VALUE. Each
 * iterator() call builds a new FileTreeIterator, so every pass reads the disk again.
 */
package app.filewalk;

import app.injection2.ListUtils;

import java.io.File;
import java.util.Iterator;

import sequences.Sequence;

public final class FileTreeWalk implements Sequence {
    public final File root;
    public final int direction;
    public final int maxDepth;

    public FileTreeWalk(File root) {
        ListUtils.checkParam(2, "direction");
        this.root = root;
        this.direction = 2;
        this.maxDepth = Integer.MAX_VALUE;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
