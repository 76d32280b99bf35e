/*
 * Reads values from a Parcel laid out as tagged fields. Each field begins with an int header whose
 * upper half holds the size, or signals that the size follows as a separate int. Most readers take
 * that header from the caller, return null for size 0, read the value with the Parcel API, then
 * seek to the field's end. readHeaderEnd validates an object header and returns the object's end
 * offset, and checkEndPosition compares a position against such an end. The class also carries
 * unrelated static helpers for lenient string formatting, saved-state attachment, camera id
 * choice, RTP URIs, main-thread checks, media URIs and holder wrapping.
 */
package app.parking.dao;

import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.SavedStateHandleController;
import androidx.lifecycle.ViewModel;

import app.injection2.PaymentUtils;
import app.vision.ThreadChecks;

import a9.o_2;

import camera.CameraInfoException;
import camera.CameraInfoProvider;

import checks.ParamChecks;

import format.StringFormat;

import holder.Holder;
import holder.NonSerializableHolder;
import holder.SerializableHolder;

import o2.e_2;

import parcel.ParcelException;

import proto.PreconditionsUtil;

import strings.StringConcat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ParcelReader {
    /**
     * Each argument is first replaced in args by its string form, so the caller's array is
     * changed. A null becomes "null". A toString that throws is logged at WARNING and replaced by
     * a marker naming the class, identity hash and exception type.
     */
    public static String lenientFormat(String template, Object... args) {
        int i = 0;
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception cause) {
                    String identityString = StringConcat.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identityString), cause);
                    arg = "<" + identityString + " threw " + cause.getClass().getName() + ">";
                }
            }
            args[argIndex] = arg;
        }
        // The initial capacity allows 16 characters per argument on top of the template.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        // Placeholders are filled left to right; surplus %s in the template stay in the output
        // literally. Example: "a %s b %s" with args 1, 2, 3 gives "a 1 b 2", and the bracket step
        // below appends " [3]".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int i3 = i + 1; i3 < args.length; i3++) {
                builder.append(", ");
                builder.append(args[i3]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Used by the fixed-width readers: the declared size must equal the width of the type, such as
     * 4 for int or 8 for double. Otherwise a ParcelException reports both sizes, the actual one
     * also in hex.
     */
    public static void assertFieldSize(Parcel parcel, int header, int expectedSize) {
        int size = readSize(parcel, header);
        if (size != expectedSize) {
            String hexSize = Integer.toHexString(size);
            String message = ParamChecks.appendAndBuild(StringConcat.concatNumbers("Expected size ", expectedSize, " got ", size, " (0x"), hexSize, ")");
            throw new ParcelException(message, parcel);
        }
    }

    /**
     * Performs the same check as assertFieldSize on a size the caller has already read, so the
     * size is not read from the parcel a second time.
     */
    public static void assertSize(Parcel parcel, int actualSize, int expectedSize) {
        if (actualSize != expectedSize) {
            String hexSize = Integer.toHexString(actualSize);
            String message = ParamChecks.appendAndBuild(StringConcat.concatNumbers("Expected size ", expectedSize, " got ", actualSize, " (0x"), hexSize, ")");
            throw new ParcelException(message, parcel);
        }
    }

    /**
     * Both registry and lifecycle must be non-null. Nothing happens unless the ViewModel's tag map
     * holds a SavedStateHandleController whose r flag is false. In that case the controller's b is
     * called, and the lifecycle's current state decides whether d runs on the registry now or an
     * observer is added to the lifecycle instead.
     */
    public static final void attachSavedStateRegistry(ViewModel attachSavedStateHandle, e_2 savedStateHandle, Lifecycle lifecycle) {
        PreconditionsUtil.checkNotNullParam(savedStateHandle, "registry");
        PreconditionsUtil.checkNotNullParam(lifecycle, "lifecycle");
        SavedStateHandleController controller = null;
        HashMap hashMap = attachSavedStateHandle.a;
        if (hashMap != null) {
            // The map is read while holding its own lock, so the lookup is synchronized with any
            // other code that locks the same map.
            synchronized (hashMap) {
                controller = (SavedStateHandleController) attachSavedStateHandle.a.get("androidx.lifecycle.savedstate.vm.tag");
            }
        }
        SavedStateHandleController controller2 = controller;
        if (controller2 != null && !controller2.r) {
            controller2.b(lifecycle, savedStateHandle);
            Lifecycle.State currentState = ((LifecycleRegistry) lifecycle).c;
            // States are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED. So only
            // CREATED and DESTROYED take the observer branch, while INITIALIZED, STARTED and
            // RESUMED call d directly.
            if (!(currentState == Lifecycle.State.INITIALIZED || currentState.compareTo(Lifecycle.State.STARTED) >= 0)) {
                lifecycle.a(new LegacySavedStateHandleController$tryToAddRecreator$1(lifecycle, savedStateHandle));
            } else {
                savedStateHandle.d();
            }
        }
    }

    /**
     * The check is exact equality: a position short of end fails just as one past it does.
     */
    public static void checkEndPosition(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelException(StringConcat.concatNumber("Overread allowed size end=", end), parcel);
        }
    }

    public static void checkMainThread() {
        // Passes the message and the result of isMainThread to ThreadChecks.check.
        ThreadChecks.check("Not in application's main thread", isMainThread());
    }

    public static BigDecimal readBigDecimal(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // start is taken after readSize, which may have consumed an extended size int. Seeking to
        // start + size after reading skips any bytes the value left unused, so the next header is
        // read from the right offset; the other variable-length readers follow the same pattern.
        int start = parcel.dataPosition();
        // A size of 0 marks an absent value and returns null without moving the position further.
        if (size == 0) {
            return null;
        }
        // The unscaled value is stored as a byte array and the scale as a following int.
        // BigInteger reads the bytes as big-endian two's complement.
        byte[] unscaledValueBytes = parcel.createByteArray();
        int scale = parcel.readInt();
        parcel.setDataPosition(start + size);
        return new BigDecimal(new BigInteger(unscaledValueBytes), scale);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        assertFieldSize(parcel, header, 4);
        // Any nonzero int reads as true, not just 1.
        return parcel.readInt() != 0;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static byte readByte(Parcel parcel, int header) {
        assertFieldSize(parcel, header, 4);
        // Only the low 8 bits of the stored int survive the cast, so 300 becomes 44.
        return (byte) parcel.readInt();
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bArr = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return bArr;
    }

    public static double readDouble(Parcel parcel, int header) {
        assertFieldSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static float readFloat(Parcel parcel, int header) {
        assertFieldSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static float[] readFloatArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        float[] fArr = parcel.createFloatArray();
        parcel.setDataPosition(start + size);
        return fArr;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static int readInt(Parcel parcel, int header) {
        assertFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] iArr = parcel.createIntArray();
        parcel.setDataPosition(start + size);
        return iArr;
    }

    public static ArrayList readIntegerList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Integer> values = new ArrayList();
        // The element count comes from the data itself, followed by that many ints.
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            values.add(Integer.valueOf(parcel.readInt()));
        }
        parcel.setDataPosition(start + size);
        return values;
    }

    public static long readLongField(Parcel parcel, int header) {
        assertFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static Float readNullableFloat(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        // Unlike readFloat, a size of 0 is allowed and means null; any other size must be exactly
        // 4.
        assertSize(parcel, size, 4);
        return Float.valueOf(parcel.readFloat());
    }

    public static Long readNullableLong(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        assertSize(parcel, size, 8);
        return Long.valueOf(parcel.readLong());
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable result = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return result;
    }

    /**
     * The char cast reads the upper 16 bits as unsigned, so inline sizes run from 0 to 65534.
     * Example: header 0x00080003 gives size 8. Header 0xFFFF0003 makes the size the next int,
     * which moves the position by 4 bytes.
     */
    public static int readSize(Parcel parcel, int header) {
        // The size sits in the upper 16 bits of the header unless they are all set; then it follows as an int.
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String stringValue = parcel.readString();
        parcel.setDataPosition(start + size);
        return stringValue;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] stringArray = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return stringArray;
    }

    public static ArrayList readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> thisList = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return thisList;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return values;
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList values = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return values;
    }

    /**
     * Unlike the field readers, this reads the header itself. The id check comes after readSize,
     * so an extended size int has already been consumed when a bad header throws.
     */
    public static int readHeaderEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // The lower 16 bits of an object header carry the fixed id 0x4f45.
        if ((65535 & header) != 20293) {
            throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches a negative size or an int overflow of start + size, and end >
        // dataSize rejects objects longer than the parcel. Example: start 8, size 100 and dataSize
        // 60 give end 108, which throws.
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelException(PaymentUtils.concatWithNumbers("Size read is invalid start=", start, " end=", end), parcel);
        }
        return end;
    }

    /**
     * Moves past the field without reading it and without checking the new position against the
     * parcel's size.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Returns a non-null id only when both "0" and "1" are listed. With LENS_FACING_BACK (1)
     * requested, "1" is returned if camera "0" reports back-facing. With LENS_FACING_FRONT (0),
     * "0" is returned if camera "1" reports front-facing. Every other case returns null.
     */
    public static String pickCameraId(CameraInfoProvider cameraManagerCompat, Integer lensFacing, List<String> cameraIds) throws CameraInfoException {
        if (lensFacing == null) {
            return null;
        }
        String cameraId = null;
        if (cameraIds.contains("0") && cameraIds.contains("1")) {
            int i = lensFacing.intValue();
            if (i == 1) {
                if (((Integer) cameraManagerCompat.getCameraInfo("0").get(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
                    cameraId = "1";
                }
            } else if (i == 0) {
                if (((Integer) cameraManagerCompat.getCameraInfo("1").get(CameraCharacteristics.LENS_FACING)).intValue() == 0) {
                    cameraId = "0";
                }
            }
        }
        return cameraId;
    }

    public static o_2 createRtpUri(int localPort) {
        return new o_2(Uri.parse(StringFormat.format("%s:%d", "rtp://0.0.0.0", Integer.valueOf(localPort))));
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Holders that are already wrapped come back unchanged, so wrapping never nests. Others go
     * into SerializableHolder if they implement Serializable, and into NonSerializableHolder if
     * not.
     */
    public static Holder ensureSerializable(Holder details) {
        if ((details instanceof NonSerializableHolder) || (details instanceof SerializableHolder)) {
            return details;
        }
        if (details instanceof Serializable) {
            return new SerializableHolder(details);
        }
        return new NonSerializableHolder(details);
    }
}
