/*
 * Directory node whose nextFile returns each entry from File.listFiles in array order, then the
 * directory itself, then null. This ordering puts contents before their directory.
 */
package app.filewalk;

import proto.BuildFlags;

import java.io.File;

public final class TopDownDirectoryNode extends DirectoryNode {
    public final FileTreeIterator iterator;
    public boolean visited;
    public File[] children;
    public int index;
    /**
     * Set when listFiles returned null, so the listing isn't retried. The directory itself is
     * still yielded once.
     */
    public boolean failed;

    public TopDownDirectoryNode(FileTreeIterator walkIterator, File rootDir) {
        super(rootDir);
        this.iterator = walkIterator;
        BuildFlags.checkNotNullParam(rootDir, "rootDir");
    }

    @Override
    public final File nextFile() {
        if (!this.failed && this.children == null) {
            this.iterator.walk.getClass();
            this.children = this.root.listFiles();
            if (this.children == null) {
                this.iterator.walk.getClass();
                this.failed = true;
            }
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            int i = this.index;
            BuildFlags.checkNotNull(fileArr);
            if (i < fileArr.length) {
                File[] fileArr2 = this.children;
                BuildFlags.checkNotNull(fileArr2);
                int i2 = this.index;
                this.index = i2 + 1;
                return fileArr2[i2];
            }
        }
        // With two children, calls one and two return them, call three returns the directory, and
        // call four returns null.
        if (this.visited) {
            this.iterator.walk.getClass();
            return null;
        }
        this.visited = true;
        return this.root;
    }
}
