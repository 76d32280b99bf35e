/*
 * Base of every walk node: it holds a non-null root and a nextFile that returns entries one at a
 * time, then null once done.
 */
package app.filewalk;

import proto.BuildFlags;

import java.io.File;

public abstract class WalkNode {
    public final File root;

    public WalkNode(File root) {
        BuildFlags.checkNotNullParam(root, "root");
        this.root = root;
    }

    public abstract File nextFile();
}
