package app.camera;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.dispatch.b2_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Holds an int index and an Object value whose meanings depend on the constructor, and each method
 * assumes value has the type it casts to. The roles are: a growable long list with index as size;
 * a MediaCodecInfo cache with index as the MediaCodecList kind; a bitmap format with index as
 * quality; an image with index as capture id; a list cursor; a varint reader with index counting
 * bytes; and a BottomSheetBehavior with a target state. Only methods matching how the instance was
 * built may be called.
 */
public final class TypedValueHolder implements p0.j_2, z.m0_2, p4.a_2, v7.v_2, q1.z_2 {
    public int index;
    public Object value;

    /**
     * kind picks the initial value through initByKind. Kinds 5, 6, 10–13, 17 and 19 have their own
     * cases, and any other kind stores JPEG with quality 100.
     */
    public TypedValueHolder(int kind) {
        initByKind(kind);
    }

    public static TypedValueHolder createDefault() {
        return new TypedValueHolder(17);
    }

    /**
     * Worked cases: kind 10 gives an empty long[32] with index 0; kind 19 sets index 0 and
     * NUMERIC; kind 6 creates b9.w_2(8), the buffer readVarint uses.
     */
    private void initByKind(int kind) {
        if (kind == 5) {
            this.value = a5.o_2.SUCCESS;
            return;
        }
        if (kind != 6) {
            if (kind == 17) {
                this.value = gd.c_2.DEFAULT;
                return;
            }
            if (kind != 19) {
                switch (kind) {
                    case 10:
                        initBySize(32, 10);
                        return;
                    case 11:
                        this.value = ga.w0_2.DEFAULT;
                        return;
                    case 12:
                        this.value = ia.c_2.DEFAULT;
                        return;
                    case 13:
                        this.value = ka.l0_2.DEFAULT;
                        return;
                    default:
                        initWithValue(Bitmap.CompressFormat.JPEG, 100);
                        return;
                }
            }
            this.index = 0;
            this.value = mf.g_2.NUMERIC;
            return;
        }
        this.value = new b9.w_2(8);
    }

    /**
     * kind 14 makes a HashMap with index set to size. Any other kind allocates long[size] and
     * leaves index at 0, giving an empty list with that capacity.
     */
    private void initBySize(int size, int kind) {
        if (kind != 14) {
            this.value = new long[size];
        } else {
            this.index = size;
            this.value = new HashMap();
        }
    }

    private void initWithValue(Object obj, int index) {
        this.value = obj;
        this.index = index;
    }

    /**
     * Loads the codec array from MediaCodecList(index) on first call and reuses it afterwards. A
     * position outside the array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final MediaCodecInfo a(int position) {
        if ((MediaCodecInfo[]) this.value == null) {
            this.value = new MediaCodecList(this.index).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value)[position];
    }

    /**
     * Any id other than the held index yields a failed c0.h_2 future carrying an
     * IllegalArgumentException, instead of a throw.
     */
    @Override
    public final ic.a_2 b(int captureId) {
        if (captureId != this.index) {
            IllegalArgumentException e = new IllegalArgumentException("Capture id does not exist in the bundle");
            return new c0.h_2(e);
        }
        return ga.e1_2.e((w0_2) this.value);
    }

    @Override
    public final int h() {
        if ((MediaCodecInfo[]) this.value == null) {
            this.value = new MediaCodecList(this.index).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value).length;
    }

    /**
     * Bounds come from index, the logical size, not the array length, so capacity slots past the
     * last append are rejected.
     */
    public final long get(int position) {
        if (position < 0 || position >= this.index) {
            throw new IndexOutOfBoundsException(a3.s_2.t("Invalid index ", position, ", size is ").append(this.index).toString());
        }
        return ((long[]) this.value)[position];
    }

    /**
     * Doubles capacity when full: after kind 10's 32 slots fill, the 33rd append copies into a
     * 64-slot array.
     */
    public final void appendLong(long element) {
        int size = this.index;
        if (size == ((long[]) this.value).length) {
            this.value = Arrays.copyOf((long[]) this.value, size * 2);
        }
        long[] elements = (long[]) this.value;
        int position = this.index;
        this.index = position + 1;
        elements[position] = element;
    }

    public final gd.a_2 buildSettings() {
        return new gd.a_2(this.index, (gd.c_2) this.value);
    }

    public final ga.t0_2 buildEncoderConfig() {
        return new ga.t0_2(this.index, (ga.w0_2) this.value);
    }

    public final ia.a_2 buildImageInfo() {
        return new ia.a_2(this.index, (ia.c_2) this.value);
    }

    public final ka.j0_2 buildOptions() {
        return new ka.j0_2(this.index, (ka.l0_2) this.value);
    }

    /**
     * Compresses into memory, with value as the format and index as the quality. resource.b() is
     * called after the bytes are written, and the bytes come back wrapped in m4.a0_2.
     */
    @Override
    public final f4.c0_2 n(f4.c0_2 resource, d4.m_2 options) {
        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress((Bitmap.CompressFormat) this.value, this.index, byteArrayOutputStream);
        resource.b();
        return new m4.a0_2(byteArrayOutputStream.toByteArray());
    }

    /**
     * Stores the completer under id index in b2_2's r SparseArray while holding its g monitor. A
     * second registration with the same id replaces the first. The returned label includes the id.
     */
    @Override // p0.j_2
    public final String Q(p0.i_2 completer) {
        synchronized (((b2_2) this.value).g) {
            ((SparseArray) ((b2_2) this.value).r).put(this.index, completer);
        }
        return pc.i_2.l(a3.s_2.s("getImageProxy(id: "), this.index, ")");
    }

    @Override
    public final List c() {
        return Collections.singletonList(Integer.valueOf(this.index));
    }

    /**
     * index is the cursor into the list; next returns the element at it and then advances,
     * throwing NoSuchElementException at the end.
     */
    public final boolean hasNext() {
        return this.index < ((List) this.value).size();
    }

    @Override
    public final boolean i() {
        return true;
    }

    @Override
    public final boolean f(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Asks whether the feature is required, while d asks whether it is supported.
        return codecCapabilities.isFeatureRequired(feature);
    }

    // The first byte's leading set bit tells how many further bytes belong to the value.
    public final long readVarint(j7.h_2 input) throws IOException {
        byte[] buffer = ((b9.w_2) this.value).a;
        int read = 0;
        input.d(buffer, 0, 1, false);
        int first = ((b9.w_2) this.value).a[0] & 255;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE after
        // consuming one byte, without advancing index.
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // For first byte 0x41, mask shifts once to 64 and extraBytes is 1. Clearing the marker
        // leaves 1, and one following byte b makes the result 1*256 + b.
        while ((first & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        long result = first & (~mask);
        // The extra bytes are read into the buffer right after the first and folded in big-endian
        // order.
        input.d(((b9.w_2) this.value).a, 1, extraBytes, false);
        while (read < extraBytes) {
            read++;
            result = (((b9.w_2) this.value).a[read] & 255) + (result << 8);
        }
        // index accumulates total bytes consumed, so the 0x41 example adds 2.
        this.index += extraBytes + 1;
        return result;
    }

    public final yh.q0_2 next() {
        if (hasNext()) {
            return (yh.q0_2) ((List) this.value).get(this.index++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean d(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    /**
     * Applies index as the state of the BottomSheetBehavior held in value, and always reports
     * true.
     */
    @Override
    public final boolean j(View view) {
        ((BottomSheetBehavior) this.value).setState(this.index);
        return true;
    }

    public TypedValueHolder(int size, int kind) {
        initBySize(size, kind);
    }

    public TypedValueHolder(int index, Object obj) {
        this.index = index;
        this.value = obj;
    }

    public TypedValueHolder(Object obj, int index) {
        initWithValue(obj, index);
    }

    public TypedValueHolder(int index, p1.y_2 segment) {
        this.index = index;
        this.value = new p1.y_2[]{segment};
    }

    /**
     * Holds both segments in order, with index fixed at 62.
     */
    public TypedValueHolder(p1.y_2 segment, p1.y_2 segment2) {
        this.index = 62;
        this.value = new p1.y_2[]{segment, segment2};
    }

    public TypedValueHolder(ArrayList arrayList) {
        this.value = arrayList;
    }

    /**
     * index becomes 1 when either flag is set, else 0, and value stays null.
     */
    public TypedValueHolder(boolean first, boolean second) {
        this.index = (first || second) ? 1 : 0;
    }

    /**
     * Reads the Integer tag under tagKey from the image's info. Throws IllegalArgumentException
     * when the info or the tag is missing. The tag and image stored here are what b matches a
     * capture id against.
     */
    public TypedValueHolder(w0_2 image, String tagKey) {
        Integer tag;
        w0_2 source;
        u0_2 info = image.b0();
        if (info != null) {
            Integer num = (Integer) info.a().a(tagKey);
            if (num == null) {
                throw new IllegalArgumentException("ImageProxy has no associated tag");
            }
            tag = num;
            source = image;
        } else {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        this.index = tag;
        this.value = source;
    }
}
