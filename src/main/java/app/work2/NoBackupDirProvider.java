/*
 * Returns the app's no-backup files directory from Context.getNoBackupFilesDir, a folder Android
 * auto backup skips, through the shared instance singleton.
 */
package app.work2;

import android.content.Context;

import java.io.File;

import proto.pb_2;

public final class NoBackupDirProvider {

    public static final NoBackupDirProvider instance = new NoBackupDirProvider();

    public final File getNoBackupDir(Context context) {
        pb_2.k(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        pb_2.j(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
