/*
 * Shared base of the two directory node kinds that createNode returns; it only repeats the
 * non-null check on the directory.
 */
package app.filewalk;

import proto.BuildFlags;

import java.io.File;

public abstract class DirectoryNode extends WalkNode {
    public DirectoryNode(File rootDir) {
        super(rootDir);
        BuildFlags.checkNotNullParam(rootDir, "rootDir");
    }
}
