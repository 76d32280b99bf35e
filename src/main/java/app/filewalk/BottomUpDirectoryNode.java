/*
 * Directory node whose nextFile works in three phases: the first call returns the directory
 * itself, later calls return each entry from File.listFiles in array order, and the call after the
 * last entry returns null. FileTreeIterator pushes one of these per directory and pops it once
 * null comes back.
 */
package app.filewalk;

import proto.BuildFlags;

import java.io.File;

public final class BottomUpDirectoryNode extends DirectoryNode {
    public final FileTreeIterator iterator;
    public boolean visited;
    /**
     * Filled on the second call. It stays null if listing fails, and nextFile then returns null.
     */
    public File[] children;
    public int index;

    public BottomUpDirectoryNode(FileTreeIterator walkIterator, File rootDir) {
        super(rootDir);
        this.iterator = walkIterator;
        BuildFlags.checkNotNullParam(rootDir, "rootDir");
    }

    @Override
    public final File nextFile() {
        if (!this.visited) {
            this.iterator.walk.getClass();
            this.visited = true;
            return this.root;
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int i = this.index;
            BuildFlags.checkNotNull(fileArr);
            if (i >= fileArr.length) {
                this.iterator.walk.getClass();
                return null;
            }
        }
        // The directory is listed only once. A null listing (unreadable or not a directory) or an
        // empty array ends the node, so an empty folder yields just itself.
        if (this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                this.iterator.walk.getClass();
            }
            File[] fileArr2 = this.children;
            if (fileArr2 == null) {
                this.iterator.walk.getClass();
                return null;
            }
            BuildFlags.checkNotNull(fileArr2);
            if (fileArr2.length == 0) {
                this.iterator.walk.getClass();
                return null;
            }
        }
        File[] fileArr3 = this.children;
        BuildFlags.checkNotNull(fileArr3);
        // Post-increment: with three children, calls two to four return indices 0, 1 and 2, and
        // call five sees 3 >= 3 and returns null.
        int i2 = this.index;
        this.index = i2 + 1;
        return fileArr3[i2];
    }
}
