/*
 * Deletes the top-level entries of one app storage folder as a one-shot coroutine body. The folder
 * is the context's external downloads directory, or its internal files directory when that is
 * unavailable. With no context or no folder, nothing happens. invoke uses create to build a fresh
 * copy bound to the passed continuation, runs invokeSuspend on that copy directly and returns
 * Unit.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;

import app.vision.kb_2;

import proto.pb_2;

import java.io.File;

import kotlin.coroutines.Continuation;
import eh.f_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClearDownloadsCoroutine extends f_2 implements Function1 {
    public final Context context;

    public ClearDownloadsCoroutine(Context context, Continuation continuation) {
        super(1, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        ClearDownloadsCoroutine coroutine = (ClearDownloadsCoroutine) create((Continuation) o);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearDownloadsCoroutine(this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        kb_2.l(obj);
        Context context3 = this.context;
        // Prefer the external downloads folder, fall back to the internal files folder
        if (context3 != null) {
            File externalFilesDir = context3.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalFilesDir != null) {
                str = externalFilesDir.getPath();
            } else {
                File filesDir = context3.getFilesDir();
                if (filesDir != null) {
                    str = filesDir.getPath();
                } else {
                    str = null;
                }
            }
        } else {
            str = null;
        }
        if (str != null) {
            File folder = new File(str);

            // listFiles yields null when the path is not a readable directory, and a null or
            // zero-length array skips the loop entirely.
            File[] listFiles = folder.listFiles();
            boolean isEmpty = true;
            if (listFiles != null && listFiles.length != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                pb_2.j(listFiles, "listFiles");
                for (File file : listFiles) {
                    // Only direct children are removed. File.delete fails on a directory that
                    // still has content and its boolean result is ignored, so such subfolders stay
                    // without any error.
                    file.delete();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
