/*
 * Node used when the walk root is a plain file: the first nextFile returns that file and every
 * later call returns null.
 */
package app.filewalk;

import proto.BuildFlags;

import java.io.File;

public final class FileNode extends WalkNode {
    public boolean visited;

    public FileNode(File rootFile) {
        super(rootFile);
        BuildFlags.checkNotNullParam(rootFile, "rootFile");
    }

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.root;
    }
}
