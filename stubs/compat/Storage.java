// Stands in for androidx.core.content.ContextCompat (getDrawable, getNoBackupFilesDir) under the name its callers give it.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class Storage {
    private Storage() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static File noBackupDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
