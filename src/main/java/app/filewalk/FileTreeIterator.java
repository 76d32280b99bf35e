/*
 * Lazy depth-first walk over a FileTreeWalk root, kept as a stack with one WalkNode per directory
 * still being read. tryAdvance peeks the top node, pops it when it returns null, pushes a new node
 * for each subdirectory, and stores the first entry to report in nextItem. takeNext hands that
 * entry out and resets state. The node kind from createNode decides whether a directory comes
 * before or after its contents.
 */
package app.filewalk;

import proto.BuildFlags;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import errors.NoWhenBranchException;

import app.dispatch.Mode;

import markers.KMappedMarker;

public final class FileTreeIterator implements Iterator, KMappedMarker {
    public final FileTreeWalk walk;
    public final ArrayDeque stack;
    /**
     * States set here: 2 at start and after each takeNext, 1 while nextItem holds an entry, 3 when
     * the walk has ended, and 4 during a search. A search that throws leaves state at 4, so every
     * later tryAdvance fails its requirement.
     */
    public int state;
    public Object nextItem;

    public FileTreeIterator(FileTreeWalk fileWalk) {
        this.walk = fileWalk;
        this.state = 2;
        this.stack = new ArrayDeque();
        if (fileWalk.root.isDirectory()) {
            this.stack.push(createNode(fileWalk.root));
        } else if (fileWalk.root.isFile()) {
            this.stack.push(new FileNode(fileWalk.root));
        } else {
            this.state = 3;
        }
    }

    /**
     * Maps walk.direction through Mode.ordinal. Ordinal 0 gives a node that yields the directory
     * before its entries, 1 gives one that yields entries first, and any other value throws
     * NoWhenBranchException.
     */
    public final DirectoryNode createNode(File file) {
        int d = Mode.ordinal(this.walk.direction);
        if (d != 0) {
            if (d == 1) {
                return new TopDownDirectoryNode(this, file);
            }
            throw new NoWhenBranchException();
        }
        return new BottomUpDirectoryNode(this, file);
    }

    public final boolean tryAdvance() {
        int i = this.state;
        if (!(i != 4)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int d = Mode.ordinal(i);
        boolean z = true;
        if (d != 0) {
            if (d == 2) {
                return false;
            }
            this.state = 4;
            File file = null;
            // Take entries from the top node; subdirectories below the depth limit get a node of their own.
            while (true) {
                WalkNode walkNode = (WalkNode) this.stack.peek();
                if (walkNode == null) {
                    break;
                }
                File nextFile = walkNode.nextFile();
                if (nextFile == null) {
                    this.stack.pop();
                } else if (BuildFlags.equalsNullable(nextFile, walkNode.root) || !nextFile.isDirectory() || this.stack.size() >= this.walk.maxDepth) {
                    file = nextFile;
                    break;
                } else {
                    this.stack.push(createNode(nextFile));
                }
            }
            if (file != null) {
                this.nextItem = file;
                this.state = 1;
            } else {
                this.state = 3;
            }
            if (this.state == 1) {
                return z;
            }
            z = false;
        }
        return z;
    }

    public final Object takeNext() {
        if (tryAdvance()) {
            // Returns state to the constructor's starting value before handing out the stored
            // entry.
            this.state = 2;
            return this.nextItem;
        }
        throw new NoSuchElementException();
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return tryAdvance();
    }

    @Override
    public final Object next() {
        return takeNext();
    }

    @Override
    public final void remove() {
        // Always throws UnsupportedOperationException; entries can't be removed through this
        // iterator.
        throwReadOnly();
        throw null;
    }
}
