/*
 * Static helpers: argument checks, a self-permission check that also consults the matching app op,
 * WAV header probing and chunk seeking over a MediaInput, null-tolerant equality, and tagging a
 * View with a lifecycle owner. The permission check uses the process uid and the context's package
 * name. It falls back to the package manager when the context reports no package name.
 */
package app.camera;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.view.View;

import app.work.WorkUtils;

import appops.AppOpsHelper;
import appops.AppOpsHelper29;

import extractor.MediaInput;
import extractor.WavChunkHeader;

import ids.ViewTreeIds;

import media.ParseFailure;

import mediautil.MediaLog;
import mediautil.ParsableBytes;

import objects.ObjectUtils;

import proto.PreconditionsUtil;

import java.io.IOException;

public abstract class CompatUtils {
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    public static void checkArgument(String errorMessage, boolean b) {
        if (!b) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        // The result stays -1 when the platform denies the permission or when no package name can
        // be found for the uid.
        int result = -1;
        if (checkPermission != -1) {
            String op = AppOpsHelper.permissionToOp(permission);
            if (op != null) {
                // Without a package name, the first package registered for this uid is used. If no
                // package is registered, the method returns -1.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackage = context.getPackageName();
                int mode;
                // The first branch is taken when the context's package name equals packageName. On
                // API 29 and above, it checks the op for the calling uid and then, only if that
                // returns 0, for this app's own uid and op package name.
                if (currentUid == myUid && ObjectUtils.equal(currentPackage, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = AppOpsHelper29.getAppOpsManager(context);
                        mode = AppOpsHelper29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = AppOpsHelper29.checkOpNoThrow(manager, op, myUid, AppOpsHelper29.getOpPackageName(context));
                        }
                    } else {
                        mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), op, packageName);
                    }
                } else {
                    // When the names differ, the proxy-op helper decides the mode, the same as
                    // below API 29.
                    mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), op, packageName);
                }
                // Any mode other than 0 (allowed) turns a granted permission into -2.
                if (mode != 0) {
                    return -2;
                }
            }
            // Reached when the permission is granted and either no app op maps to it or the op
            // returned 0.
            result = 0;
        }
        return result;
    }

    public static boolean isWavFile(MediaInput input) throws IOException {
        ParsableBytes scratch = new ParsableBytes(8);
        int riffId = WavChunkHeader.peek(input, scratch).id;
        // "RIFF" or "RF64"
        if (riffId != 1380533830 && riffId != 1380333108) {
            return false;
        }
        // The next four peeked bytes are copied over the start of scratch.data, so the position is
        // reset to 0 before readInt reads them.
        input.peekFully(scratch.data, 0, 4);
        scratch.setPosition(0);
        int formType = scratch.readInt();
        // "WAVE"
        if (formType != 1463899717) {
            MediaLog.logError("WavHeaderReader", "Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    public static WavChunkHeader findWavChunk(int chunkId, MediaInput input, ParsableBytes data) throws IOException {
        WavChunkHeader chunk;
        while (true) {
            chunk = WavChunkHeader.peek(input, data);
            if (chunk.id == chunkId) {
                return chunk;
            }
            MediaLog.logWarning("WavHeaderReader", WorkUtils.newStringBuilder("Ignoring unknown WAV chunk: ").append(chunk.id).toString());
            // The skip covers the chunk payload plus its 8-byte header; for example, a chunk of
            // size 16 skips 24 bytes. The sum is a long, so sizes near Integer.MAX_VALUE cannot
            // overflow before the check.
            long bytesToSkip = chunk.size + 8L;
            // A skip that does not fit in an int ends the loop and throws a malformed-input
            // failure naming the chunk id. Otherwise the loop keeps going until a chunk with the
            // requested id is found.
            if (bytesToSkip > Integer.MAX_VALUE) {
                break;
            }
            input.skipFully((int) bytesToSkip);
        }
        throw ParseFailure.malformed(WorkUtils.newStringBuilder("Chunk is too large (~2GB+) to skip; id: ").append(chunk.id).toString());
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Returns true for the same reference or for two nulls. Otherwise it defers to
        // a.equals(b), so a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static final void setViewTreeLifecycleOwner(View view, androidx.lifecycle.s_2 owner) {
        PreconditionsUtil.checkNotNullParam(view, "<this>");
        // The owner is stored under the view-tree lifecycle owner tag id. A null owner is stored
        // as it is.
        view.setTag(ViewTreeIds.view_tree_lifecycle_owner, owner);
    }
}
