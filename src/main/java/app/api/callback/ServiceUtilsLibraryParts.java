/*
 * Static helpers whose only shared state is the pair of reflection caches used by the trace check.
 * The other helpers work from their arguments and Build.VERSION.SDK_INT alone: Opus codec setup
 * entries, the configuration's locale list, an ImageWriter factory across API levels, and a byte
 * escaper. No method here calls another in this class, so they can be changed one at a time.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.ImageWriter;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.x0_2;
import api.ImkaApi;
import app.billing.RequestSigner;
import app.injection2.PaymentUtils;
import app.storage.AcceptablePaymentsDao;
import app.storage.PaymentTypeDao;
import app.work.WorkUtils;
import camera.ImageWriterApi26;
import checks.NullChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import locale.Api24Impl;
import locale.LocaleListCompat;
import locale.LocaleListPlatformWrapper;
import app.proto2.ByteString;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;

/**
 * Members R8 merged into ServiceUtils that serve only library internals (ExoPlayer's Opus
 * initialization data, LocaleListCompat, androidx tracing, CameraX's ImageWriter compat, the
 * InputConnection hint walk of androidx core, protobuf's byte escaping). Moved here unchanged; this
 * file stays out of the build, and ServiceUtils keeps the app's own members.
 */
final class ServiceUtilsLibraryParts {
    /**
     * The TRACE_TAG_APP value read by reflection and passed to isTagEnabled. It is set together
     * with isTagEnabledMethod on the first reflective call.
     */
    public static long traceTagApp;
    /**
     * Holds the cached Trace.isTagEnabled(long) method. It stays null until the fast path fails,
     * and once it is set, isTraceEnabled skips Trace.isEnabled and goes straight to reflection.
     */
    public static Method isTagEnabledMethod;

    /**
     * Builds the Opus codec data: the header, the pre-skip in nanoseconds (48 kHz)
     * and a seek pre-roll of 80 ms.
     */
    public static ArrayList buildOpusInitializationData(byte[] header) {
        // Bytes 10 and 11 hold the pre-skip sample count in little-endian order, scaled to
        // nanoseconds at 48 kHz. For example, 312 samples give 312 * 1e9 / 48000 = 6,500,000 ns.
        // The long literal keeps the product from overflowing int.
        long preSkipNs = ((header[11] & 255) << 8 | header[10] & 255) * 1000000000L / 48000L;
        ArrayList list = new ArrayList<>(3);
        list.add(header);
        // The two timing entries are 8-byte longs in native byte order. They follow the raw
        // header, which is the first of the three entries.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    public static LocaleListCompat getLocales(Configuration configuration) {
        // From API 24 the configuration's full locale list is wrapped. Older platforms expose only
        // configuration.locale, so there the result holds that single locale.
        return Build.VERSION.SDK_INT >= 24 ? new LocaleListCompat(new LocaleListPlatformWrapper(Api24Impl.getLocales(configuration))) : LocaleListCompat.create(configuration.locale);
    }

    /** Uses Trace.isEnabled where available, otherwise calls Trace.isTagEnabled via reflection. */
    public static boolean isTraceEnabled() {
        try {
            // With nothing cached, Trace.isEnabled is tried first. On platforms that lack it, the
            // linkage error is swallowed and the reflective path below runs.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        boolean enabled = false;
        try {
            if (isTagEnabledMethod == null) {
                // The field and method are looked up once and kept in the static fields, so later
                // calls reuse them.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            enabled = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // Lookup or access failures are only logged, and the method then reports false. An
            // exception thrown inside isTagEnabled itself is rethrown: unwrapped if it is
            // unchecked, wrapped in a RuntimeException otherwise.
            if (!(e instanceof InvocationTargetException)) {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            } else {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
        }
        return enabled;
    }

    public static ImageWriter newImageWriter(Surface surface, int maxImages, int format) {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 29 calls the three-argument factory directly. API 26 to 28 reach it through the
        // reflective Method held by ImageWriterApi26, and below 26 the call throws.
        if (sdkInt >= 29) {
            return ImageWriter.newInstance(surface, maxImages, format);
        }
        if (sdkInt < 26) {
            throw new RuntimeException(WorkUtils.concat("Unable to call newInstance(Surface, int, int) on API ", sdkInt, ". Version 26 or higher required."));
        }
        Method method = ImageWriterApi26.newInstanceMethod;
        if (sdkInt < 26) {
            throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.");
        }
        try {
            return (ImageWriter) ImageWriterApi26.newInstanceMethod.invoke(null, surface, Integer.valueOf(maxImages), Integer.valueOf(format));
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures surface as an unchecked RuntimeException that carries the cause.
            throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", e);
        }
    }

    public static void onCreateInputConnection(View view, EditorInfo info, InputConnection connection) {
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /** Escapes the bytes the way a C string literal would. */
    public static String escapeBytes(ByteString bytes) {
        // The capacity is the byte count, which is the exact size when no byte needs escaping.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            // byteAt yields a signed value, so bytes 0x80 to 0xFF arrive negative and fall into
            // the value < 32 test below.
            int value = bytes.byteAt(i);
            // The double quote, single quote and backslash (34, 39, 92) are each prefixed with a
            // backslash.
            if (value == 34) {
                builder.append("\\\"");
            } else if (value == 39) {
                builder.append("\\'");
            } else if (value != 92) {
                // Control bytes 7 to 13 take their named short escapes.
                switch (value) {
                    case 7:
                        builder.append("\\a");
                        break;
                    case 8:
                        builder.append("\\b");
                        break;
                    case 9:
                        builder.append("\\t");
                        break;
                    case 10:
                        builder.append("\\n");
                        break;
                    case 11:
                        builder.append("\\v");
                        break;
                    case 12:
                        builder.append("\\f");
                        break;
                    case 13:
                        builder.append("\\r");
                        break;
                    default:
                        // Any other non-printable byte becomes a backslash and three octal digits,
                        // taken from bits 7-6, 5-3 and 2-0; for example, byte 0x80 (value -128)
                        // gives \200. The masks keep only the low bits, so negative values work.
                        // The last digit is left in value for the shared append below.
                        if (value < 32 || value > 126) {
                            builder.append('\\');
                            builder.append((char) (((value >>> 6) & 3) + 48));
                            builder.append((char) (((value >>> 3) & 7) + 48));
                            value = (value & 7) + 48;
                        }
                        builder.append((char) value);
                        break;
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }
}
