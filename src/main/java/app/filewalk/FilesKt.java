package app.filewalk;

import app.vision.JvmClasses;

import java.io.File;

public abstract class FilesKt extends JvmClasses {
    /**
     * Deletes entries in walk order and keeps going past failures. A failed delete of an entry
     * that no longer exists does not clear z.
     */
    public static final void deleteRecursively(File file) {
        FileTreeWalk fileTreeWalk = new FileTreeWalk(file);
        // z tracks whether every entry so far was deleted or already missing
        boolean z = true;
        FileTreeIterator it = new FileTreeIterator(fileTreeWalk);
        while (it.tryAdvance()) {
            File file2 = (File) it.takeNext();
            if (!file2.delete()) {
                z = file2.exists() ? false : z;
            }
        }
    }
}
