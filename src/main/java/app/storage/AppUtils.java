/*
 * Static helpers for gated logging and tracing, resource-name lookups, Set equality, hashing and
 * bulk removal, cursor column lookup, walking a context down to its Application, and building
 * Camera2 capture requests. Most helpers stand alone. getColumnIndexOrThrow builds on
 * findColumnIndex and is what this package's DAOs call to map result columns. getApplication
 * starts from unwrapApplicationContext, and buildCaptureRequest calls applyConfig before it
 * overrides the JPEG keys. No method keeps state between calls.
 */
package app.storage;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.p2_2;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.bridge.MultiHandler;
import app.dispatch.ReprocessingCaptureBuilder;
import app.dispatch.ReprocessingRequest;
import app.vision.VisionLogger;

import arrays.ByteArrays;

import camera.CaptureConfig;
import camera.DeferrableSurface;
import camera.InputConfiguration;
import camera.Option;
import camera.Options;

import compat.AttributionHelper;

import config.ParamChecks;

import platform.SdkInfo;

import proto.PreconditionsUtil;

import text.StringUtils;

import versions.VersionComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class AppUtils {

    /**
     * Level 2 is Log.VERBOSE, which fails isLoggable at the platform's default INFO threshold, so
     * these messages are dropped unless the tag's level is lowered.
     */
    public static void logVerbose(String message) {
        if (Log.isLoggable( "InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    /**
     * Level 5 is Log.WARN, which passes the default INFO threshold, so warnings are normally
     * written.
     */
    public static void logWarning(String message) {
        if (Log.isLoggable( "InstallReferrerClient", 5)) {
            Log.w( "InstallReferrerClient", message);
        }
    }

    public static String getViewResourceName(@NonNull View view) {
        // Any failure, such as a view with no id whose lookup throws Resources.NotFoundException,
        // yields "UNKNOWN" instead of propagating.
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception unused) {
            return "UNKNOWN";
        }
    }

    /**
     * Removes every element of collection from s and returns true if s changed. A non-Set
     * argument, or a Set no larger than s, is walked and each element is removed from s. Otherwise
     * s is walked and matches are dropped through its iterator, which must support remove.
     * Example: for s of 3 elements and a Set of 1000, the second branch costs 3 contains calls
     * instead of 1000 removes.
     */
    public static boolean removeAll(@NonNull Set<?> s, @NonNull Collection<?> collection) {
        Objects.requireNonNull(collection);
        boolean modified = false;

        if (!(collection instanceof Set)
                || collection.size() <= s.size()) {
            for (Object element : collection) {
                // The |= keeps modified true once any removal succeeds; a duplicate in a non-Set
                // argument removes nothing the second time.
                modified |= s.remove(element);
            }
        } else {
            for (Iterator<?> itr = s.iterator(); itr.hasNext(); ) {
                if (collection.contains(itr.next())) {
                    itr.remove();
                    modified = true;
                }
            }
        }

        return modified;
    }

    public static String getLayoutResourceName(int resId, MotionLayout motionLayout) {
        // -1 short-circuits to "UNDEFINED"; for any other unknown id, the
        // Resources.NotFoundException from getResourceEntryName is not caught here.
        if (resId == -1) {
            return "UNDEFINED";
        }

        return motionLayout.getContext().getResources().getResourceEntryName(resId);
    }


    /**
     * Sums element hash codes, counting null as 0, as the Set.hashCode contract requires, so sets
     * with equal elements hash equally in any iteration order; the int sum may wrap.
     */
    public static int hashCodeOf(Set<?> s) {
        int h = 0;
        for (Object o : s) {
            h += o != null ? o.hashCode() : 0;
        }
        return h;
    }

    /**
     * Trace sections exist only from API 18, so on older versions both trace helpers do nothing.
     * Each beginTrace must be matched by an endTrace on the same thread, because endSection closes
     * that thread's latest section.
     */
    public static void beginTrace(String sectionName) {
        if (SdkInfo.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        if (SdkInfo.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * Identical references, including two nulls, are equal, and a null first argument is never
     * equal to a non-null second. Otherwise first.equals(second) decides, so equal("a", null)
     * relies on "a".equals(null) being false.
     */
    public static boolean equal(Object first, Object second) {
        if (first != second) {
            if (first == null) {
                return false;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Follows the Set.equals contract: same instance gives true, any non-Set gives false,
     * otherwise equal sizes plus containsAll. Sets that reject foreign types or nulls may throw
     * from containsAll, and both exceptions count as not equal.
     */
    public static boolean setEquals(@NonNull Set<?> s, @Nullable Object o) {
        if (s== o) {
            return true;
        }

        if (! (o instanceof Set)) {
            return false;
        }

        Set<?> c = (Set<?>) o;
        try {
            return s.size() == c.size() && s.containsAll(c);
        } catch (ClassCastException unused) {
            return false;
        } catch (NullPointerException unused) {
            return false;
        }
    }

    /**
     * Finds the given column, or throws an IllegalArgumentException with the column names if it
     * does not exist.
     */
    public static final int getColumnIndexOrThrow(@NonNull Cursor c, @NonNull String name) {
        PreconditionsUtil.checkNotNullParam(c, "c");
        final int index = findColumnIndex(c, name);
        if (index >= 0) {
            return index;
        }
        // Stays "unknown" if reading or joining the names throws; that failure is only logged, so
        // the exception below still names the missing column.
        String availableColumns = "unknown";
        try {
            String[] columnNames = c.getColumnNames();
            PreconditionsUtil.checkNotNullWithSuffix(columnNames, "c.columnNames");
            availableColumns = ByteArrays.join(columnNames);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
    }

    // On API 25 and lower, also matches column names reported with a prefix (".name" or ".name`").
    public static final int findColumnIndex(@NonNull Cursor c, @NonNull String name) {
        PreconditionsUtil.checkNotNullParam(c, "c");
        // Tries the exact name first, then the backtick-quoted form, so name "id" also finds a
        // column reported as "`id`".
        int index = c.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = c.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        // An empty name skips the scan, because its suffix "." would match any column ending in a
        // dot.
        if (Build.VERSION.SDK_INT <= 25
                && (name.length() != 0)) {
            final String[] columnNames = c.getColumnNames();
            PreconditionsUtil.checkNotNullWithSuffix(columnNames, "columnNames");
            final String suffix = "." + name;
            final String backtickSuffix = "." + name + "`";
            int i=0;
            for (final String colName : columnNames) {
                int t = i;
                i++;
                // The guard needs the dot plus at least one prefix character. For name "id" a
                // column needs 4 or more characters, so "t.id" matches and ".id" does not. When
                // several prefixed columns end with the name, the first in column order wins.
                if (colName.length() >= name.length() + 2) {
                    if (StringUtils.endsWith(colName, suffix)) {
                        return t;
                    } else if (colName.charAt(0) == '`' && StringUtils.endsWith(colName, backtickSuffix)) {
                        return t;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the file name and line number of the caller.
     */
    public static String getCallerFileLocation(){
        Throwable throwable=new Throwable();
        StackTraceElement[] stackTraceElements=throwable.getStackTrace();
        return "."+"("+stackTraceElements[1].getFileName()
                +":"+
                stackTraceElements[1].getLineNumber()+")";
    }


    public static Context unwrapApplicationContext(Context context){
        // From API 30 (R), if AttributionHelper reads a tag from the given context, the result is
        // withAttributionTag's context for that tag instead of the plain application context.
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String value = AttributionHelper.readAttributionTag(context);
            if (value != null) {
                applicationContext = AttributionHelper.withAttributionTag(applicationContext, value);
            }
        }
        return applicationContext;
    }

    public static String getCallerLocation(){
        Throwable throwable=new Throwable();
        StackTraceElement[] stackTraceElements=throwable.getStackTrace();
        // Uses the same frame-1 lookup with the method name appended, e.g. ".(Foo.java:42)
        // load()".
        return "."+"("+stackTraceElements[1].getFileName()
                +":"+
                stackTraceElements[1].getLineNumber()+")"
                +" "+stackTraceElements[1].getMethodName() +"()";
    }

    @Nullable
    public  static  Application getApplication (@NonNull Context context) {
        // Starts from the possibly tagged application context and peels ContextWrapper layers
        // through getBaseContext until an Application appears; a context that is neither returns
        // null.
        Context unwrapApplicationContext = AppUtils.unwrapApplicationContext(context);
        Context previous = unwrapApplicationContext;
        while (!(unwrapApplicationContext instanceof Application)) {
            if (!(unwrapApplicationContext instanceof ContextWrapper)) {
                return null;
            }
            unwrapApplicationContext = ((ContextWrapper) unwrapApplicationContext).getBaseContext();
            // From API 30, each base context gets the tag read from the layer just above it, so an
            // outer wrapper's tag is re-applied at every step down. previous then advances to that
            // retagged layer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String value = AttributionHelper.readAttributionTag(previous);
                if (value != null) {
                    unwrapApplicationContext = AttributionHelper.withAttributionTag(unwrapApplicationContext, value);
                }
            }
            previous = unwrapApplicationContext;
        }
        return (Application) unwrapApplicationContext;
    }

    /**
     * Copies every option the loader lists onto the builder; the unchecked cast assumes each key
     * is a CaptureRequest.Key. A key the builder rejects is logged and skipped, so the remaining
     * options are still applied.
     */
    public static  void applyConfig(CaptureRequest.Builder builder, Options config) {
        VersionComponent loader =  MultiHandler.wrapFragment(config).getLoader();
        for (Option option :  ParamChecks.listOptions(loader)) {
            CaptureRequest.Key<Object> key = (CaptureRequest.Key<Object>) option.key;
            try {
                builder.set(key, ParamChecks.getOption(loader, option));
            } catch (IllegalArgumentException ignored) {
                // if it would produce an IllegalArgumentException it can be continued
                VisionLogger.error("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: " + key);
            }
        }
    }


    @Nullable
    public static CaptureRequest buildCaptureRequest(@NonNull CaptureConfig captureConfig, @Nullable CameraDevice cameraDevice, @NonNull HashMap<DeferrableSurface, Surface> configuredSurfaceMap) throws CameraAccessException {
        CaptureRequest.Builder builder;
        // Returns null when there is no device, and further down when the config lists no
        // surfaces; callers must handle both before submitting.
        if (cameraDevice == null) {
            return null;
        }
        List<DeferrableSurface> deferrableSurfaces = captureConfig.getSurfaces();
        ArrayList<Surface> configuredSurfaces = new ArrayList<>();
        for (DeferrableSurface deferrableSurface : deferrableSurfaces) {
            // Every config surface must already be in configuredSurfaceMap. One missing entry
            // throws instead of building a request with fewer targets.
            Surface surface = configuredSurfaceMap.get(deferrableSurface);
            if (surface == null) {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            } else {
                configuredSurfaces.add(surface);
            }
        }

        if (configuredSurfaces.isEmpty()) {
            return null;
        }
        InputConfiguration inputConfiguration = captureConfig.inputConfiguration;
        ReprocessingRequest reprocessingRequest;
        // The reprocess builder is used only for template type 5 with an input configuration whose
        // captureResult is a TotalCaptureResult; the cast assumes that configuration is a
        // ReprocessingRequest. Every other case, including type 5 without such a result, uses
        // createCaptureRequest.
        if (captureConfig.templateType == 5 && inputConfiguration != null
                && (reprocessingRequest = (ReprocessingRequest) inputConfiguration).captureResult instanceof TotalCaptureResult) {
            VisionLogger.debug("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest");
            TotalCaptureResult totalCaptureResult = (TotalCaptureResult) reprocessingRequest.captureResult;
            builder = ReprocessingCaptureBuilder.createReprocessBuilder(cameraDevice, totalCaptureResult);
        } else {
            VisionLogger.debug("Camera2CaptureRequestBuilder", "createCaptureRequest");
            builder = cameraDevice.createCaptureRequest(captureConfig.templateType);
        }

        applyConfig(builder, captureConfig.options);
        // Orientation and quality are set after applyConfig, so these two override any value the
        // generic copy wrote for the same keys.
        if (captureConfig.options.containsOption(CaptureConfig.jpegOrientationKey)) {
            builder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) captureConfig.options.getOption(CaptureConfig.jpegOrientationKey));
        }

        if (captureConfig.options.containsOption(CaptureConfig.jpegQualityKey)) {
            // The option is an Integer but JPEG_QUALITY is a Byte key, so byteValue() narrows it;
            // within the 1 to 100 quality range the value is unchanged, e.g. 95 stays 95.
            builder.set(CaptureRequest.JPEG_QUALITY, ((Integer) captureConfig.options.getOption(CaptureConfig.jpegQualityKey)).byteValue());
        }

        for (Surface configuredSurface : configuredSurfaces) {
            builder.addTarget(configuredSurface);
        }

        builder.setTag(captureConfig.tag);
        return builder.build();
    }

    public static Drawable getDrawable( @NonNull Context context, @DrawableRes int resId) {
        return p2_2.d().f(context, resId);
    }

    /**
     * -1 gives "UNKNOWN" without a lookup; an id the resources cannot resolve gives "?" followed
     * by the number, e.g. "?42".
     */
    public static String getResourceName( int value, @NonNull Context context) {
        try {
            if (value != -1) {
                return context.getResources().getResourceEntryName(value);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return "?" + value;
        }
    }
}
