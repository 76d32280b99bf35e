/*
 * Static precondition checks, null checks and small helpers for collections, Android bundles and
 * drawables. The null checks other than requireNonNull, and the lateinit error, build their
 * exception and then pass it to sanitizeStackTrace, which cuts off this class's frames so the
 * trace starts at the caller. requireNonNull, checkState and the index checks throw without
 * trimming. nonNullParamMessage walks the stack to name the calling method. The two map_state
 * helpers share one nested Bundle under that key, and mergeMapOptions uses both to copy map view
 * state between bundles. The final block forwards to the earlier methods under other names.
 */
package proto;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import app.storage.DbUtil;
import com.google.common.base.Strings;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class PreconditionsUtil {

    public static boolean debugEnabled;
    public static boolean verboseEnabled;
    public static boolean strictEnabled;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException with the message "lateinit property
     * <name> has not been initialized", trimmed so that its top frame is the caller of this class.
     */
    public static void throwLateinitError(final String name) {
        kotlin.UninitializedPropertyAccessException exception =
                new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        sanitizeStackTrace(PreconditionsUtil.class.getName(), exception);
        throw exception;
    }

    // Generic helper to read a Parcelable from the map_state bundle.
    public static android.os.Parcelable readParcelableFromMapState(android.os.Bundle bundle, String key) {
        ClassLoader loader = PreconditionsUtil.class.getClassLoader();
        DbUtil.checkNotNull(loader);
        // Both the outer and the nested bundle get this class's loader, so getParcelable can
        // resolve the stored Parcelable classes.
        bundle.setClassLoader(loader);
        android.os.Bundle state = bundle.getBundle("map_state");
        // With no nested bundle, nothing was ever stored, so every key reads as null.
        if (state == null) return null;
        state.setClassLoader(loader);
        return state.getParcelable(key);
    }

    // Generic helper to put a Parcelable into the map_state bundle.
    public static void putParcelableIntoMapState(android.os.Bundle bundle, String key, android.os.Parcelable value) {
        ClassLoader loader = PreconditionsUtil.class.getClassLoader();
        DbUtil.checkNotNull(loader);
        bundle.setClassLoader(loader);
        android.os.Bundle state = bundle.getBundle("map_state"); // Reuse or create
        if (state == null) {
            state = new android.os.Bundle();
        }
        state.setClassLoader(loader);
        state.putParcelable(key, value);
        // Putting the nested bundle back is what stores a newly created one; for a reused bundle
        // it writes the same reference again.
        bundle.putBundle("map_state", state);
    }

    /**
     * Accepts only 0 <= index < size. Example: index 5 with size 5 throws
     * IndexOutOfBoundsException "index (5) must be less than size (5)". A negative index reports
     * "must not be negative" before size is looked at, while a non-negative index with a negative
     * size throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Throws IllegalStateException "<propertyName> must not be null", with the trace trimmed to
     * the caller.
     */
    public static void checkStateNotNull(final Object value, final String propertyName) {
        if (value == null) {
            IllegalStateException exception =
                    new IllegalStateException(propertyName + " must not be null");
            sanitizeStackTrace(PreconditionsUtil.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Bare NullPointerException with no message, its trace trimmed like the other checks.
     */
    public static void checkNotNull(Object ref) {
        if (ref == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(PreconditionsUtil.class.getName(), exception);
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object ref, String message) {
        if (ref == null) {
            NullPointerException exception = new NullPointerException(message);
            sanitizeStackTrace(PreconditionsUtil.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Message is "<param> must not be null"; param may be a whole expression's text, as
     * singletonMapOfPair passes.
     */
    public static void checkNotNullWithSuffix(Object ref, String param) {
        if (ref == null) {
            NullPointerException exception = new NullPointerException(param + " must not be null");
            sanitizeStackTrace(PreconditionsUtil.class.getName(), exception);
            throw exception;
        }
    }
    /**
     * Unlike checkNotNullWithSuffix, the message also names the calling method, built by
     * nonNullParamMessage, e.g. "Parameter specified as non-null is null: method <class>.<method>,
     * parameter pair".
     */
    public static void checkNotNullParam(Object ref, String param) {
        if (ref == null) {
            NullPointerException exception = new NullPointerException(nonNullParamMessage(param));
            sanitizeStackTrace(PreconditionsUtil.class.getName(), exception);
            throw exception;
        }
    }
    /**
     * Same message as checkNotNullParam, but thrown as IllegalArgumentException.
     */
    public static void checkNotNullArgParam(Object ref, String param) {
        if (ref == null) {
            IllegalArgumentException exception =
                    new IllegalArgumentException(nonNullParamMessage(param));
            sanitizeStackTrace(PreconditionsUtil.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Checks 0 <= start <= end <= size, so end may equal size. The message names the first bound
     * that fails: start outside 0..size, then end outside 0..size, else end below start. Example:
     * start 2, end 1, size 5 gives "end index (1) must not be less than start index (2)"; start 6,
     * size 5 gives "start index (6) must not be greater than size (5)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                // end < start
                message = Strings.lenientFormat(
                        "end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }
    /**
     * Returns Guava's Sets.filter result: a live view of the elements of set that satisfy filter,
     * so later changes to set show through it.
     */
    public static Set unmodifiableSetView(Set set, com.google.common.base.Predicate filter) {
        return com.google.common.collect.Sets.filter(set, filter);
    }
    /**
     * Builds an immutable one-entry map from the pair's first and second values; a null pair
     * throws NullPointerException naming the calling method.
     */
    public static final Map singletonMapOfPair(kotlin.Pair pair) {
        checkNotNullParam(pair, "pair");
        Map result = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        checkNotNullWithSuffix(result,"singletonMap(pair.first, pair.second)");
        return result;
    }
    // Mercator projection of a latitude given in radians.
    public static double mercator(double latitude) {
        // Computes ln(tan(lat/2 + π/4)), the constant being π/4. Example: latitude 0 gives
        // ln(tan(π/4)) = ln 1 = 0, and the result grows without bound as latitude nears ±π/2.
        return Math.log(Math.tan(latitude * 0.5 + 0.7853981633974483));
    }
    /**
     * Finds the last frame whose class name equals name and keeps only the frames after it, so the
     * trace starts at the code that called into that class. Example: [checkNotNull, checkNonNull,
     * Caller.run], with name set to this class, becomes [Caller.run]. With no match lastIntrinsic
     * stays -1 and the full trace is kept. Because the last match anywhere is used, a frame of
     * that class deeper in the stack also drops every frame above it.
     */
    public static void sanitizeStackTrace(String name, RuntimeException exception) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int size = stackTrace.length;

        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            if (name.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }

        StackTraceElement[] trimmed =
                Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size);
        exception.setStackTrace(trimmed);
    }

    /**
     * Puts the string first: concatWithObject(5, "a") returns "a5"; a null on either side appears
     * as "null".
     */
    public static String concatWithObject(Object obj, String str) {
        return str + obj;
    }
    /**
     * Turns the first entry the map's iterator yields into an immutable one-entry map. An empty
     * map makes iterator().next() throw NoSuchElementException, and which entry comes first
     * depends on the map's own ordering.
     */
    public static final Map singletonMapOfFirst(AbstractMap abstractMap) {
        checkNotNullParam(abstractMap,"<this>");
        Map.Entry entry = (Map.Entry) abstractMap.entrySet().iterator().next();
        Map map = Collections.singletonMap(entry.getKey(), entry.getValue());
        checkNotNullWithSuffix(map,"with(entries.iterator().…ingletonMap(key, value) }");
        return map;
    }

    /**
     * Copies map view state from original into copy. The three Parcelables in original's map_state
     * bundle go into copy's map_state bundle, and position and the low-bit ambient flag are copied
     * at the root. Keys absent from original are skipped, so values already in copy stay, and a
     * null bundle makes the call do nothing.
     */
    public static void mergeMapOptions(android.os.Bundle original, android.os.Bundle copy) {
        if (original == null || copy == null) return;

        // MapOptions
        android.os.Parcelable mapOpts = readParcelableFromMapState(original, "MapOptions");
        if (mapOpts != null) {
            putParcelableIntoMapState(copy, "MapOptions", mapOpts);
        }

        // StreetViewPanoramaOptions
        android.os.Parcelable svOpts = readParcelableFromMapState(original, "StreetViewPanoramaOptions");
        if (svOpts != null) {
            putParcelableIntoMapState(copy, "StreetViewPanoramaOptions", svOpts);
        }

        // Camera
        android.os.Parcelable camera = readParcelableFromMapState(original, "camera");
        if (camera != null) {
            putParcelableIntoMapState(copy, "camera", camera);
        }

        // Strings / Primitives can go directly to root
        if (original.containsKey("position")) {
            copy.putString("position", original.getString("position"));
        }

        // Ambient
        if (original.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            copy.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    original.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
        }
    }

    /**
     * Unboxes d and compares numerically, so both 0.0 and -0.0 count as zero; null and NaN give
     * false.
     */
    public static boolean isZeroValue(Double d) {
        return (d != null) && (d == 0D);
    }
    /**
     * Null equals only null; otherwise a.equals(b) alone decides, whatever b.equals(a) would say.
     */
    public static boolean equalsNullable(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }
    /**
     * Builds the message for a position index already found out of range. A negative index is
     * reported first, then a negative size throws IllegalArgumentException, and any other case is
     * worded as index greater than size without checking that. Example: ("end index", 7, 5) gives
     * "end index (7) must not be greater than size (5)".
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else { // index > size
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
    /**
     * Plain NullPointerException with the given message; unlike the checks above, its stack trace
     * is not trimmed.
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) throw new NullPointerException(message);
    }

    /**
     * Accepts 0 <= index <= size, so index may equal size; checkElementIndex is the stricter form.
     * Example: index 5 with size 5 passes here.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }
    /**
     * Message comes first; throws IllegalStateException with it when expression is false, without
     * trimming the trace.
     */
    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
    /**
     * Returns exactly -1, 0 or 1 and uses no subtraction, so it cannot overflow.
     */
    public static int compareInts(int a, int b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }
    /**
     * Stacks two drawables in a LayerDrawable, or returns the other one alone when either is null
     * (null when both are). LayerDrawable draws its array in order, so under, as layer 1, is
     * painted after above.
     */
    public static Drawable combineDrawables(Drawable above, Drawable under) {
        if (above == null) {
            return under;
        } else if (under == null) {
            return above;
        } else {
            LayerDrawable drawable = new LayerDrawable(new Drawable[]{above, under});

            int width;
            int height;
            // Layer 1's size: if under has an intrinsic size and is wider or taller than above, it
            // is shrunk to fit inside above while keeping its own aspect ratio. Otherwise it keeps
            // its own size, or takes above's size when it reports none (-1).
            if (under.getIntrinsicWidth() != -1 && under.getIntrinsicHeight() != -1) {
                if (under.getIntrinsicWidth() > above.getIntrinsicWidth() || under.getIntrinsicHeight() > above.getIntrinsicHeight()) {
                    float underRatio = (float)under.getIntrinsicWidth() / (float)under.getIntrinsicHeight();
                    float aboveRatio = (float)above.getIntrinsicWidth() / (float)above.getIntrinsicHeight();
                    // Example: above 100x100, under 200x100; underRatio 2 >= aboveRatio 1, so
                    // width 100 and height 100 / 2 = 50. A relatively taller under fits by height
                    // instead.
                    if (underRatio >= aboveRatio) {
                        width = above.getIntrinsicWidth();
                        height = (int)((float)width / underRatio);
                    } else {
                        height = above.getIntrinsicHeight();
                        width = (int)((float)height * underRatio);
                    }
                } else {
                    width = under.getIntrinsicWidth();
                    height = under.getIntrinsicHeight();
                }
            } else {
                width = above.getIntrinsicWidth();
                height = above.getIntrinsicHeight();
            }

            drawable.setLayerSize(1, width, height);
            // 17 is Gravity.CENTER, horizontal and vertical centering combined, so the resized
            // layer sits in the middle.
            drawable.setLayerGravity(1, 17);
            return drawable;
        }
    }
    /**
     * Names the method that called into this class by walking the current stack: skip frames up to
     * the first one of this class, skip every consecutive frame of this class, then take the next
     * frame. Example: a null argument "pair" checked from method m of class C yields "Parameter
     * specified as non-null is null: method C.m, parameter pair".
     */
    public static String nonNullParamMessage(String param) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String className = PreconditionsUtil.class.getName();
        int i = 0;
        while (!stackTraceElements[i].getClassName().equals(className)) {
            i++;
        }
        while (stackTraceElements[i].getClassName().equals(className)) {
            i++;
        }
        StackTraceElement prevStackTraceElement = stackTraceElements[i];
        String caller = "";
        caller += "Parameter specified as non-null is null: method " +
                prevStackTraceElement.getClassName() + "." + prevStackTraceElement.getMethodName();
        return caller + ", parameter " + param;
    }
    /**
     * Returns null for a null drawable, and the drawable unchanged when tintList is null, so
     * tintMode on its own is ignored. mutate() runs before tinting so the tint does not reach
     * other drawables sharing the same constant state; the returned object may differ from the
     * argument.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
        if (drawable == null) {
            return null;
        }
        if (tintList != null) {
            drawable = drawable.mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tintList);
            if (tintMode != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(drawable, tintMode);
            }
        }
        return drawable;
    }
    /**
     * Follows the Set equality contract for thiz: the same reference is equal, a non-Set is not,
     * and otherwise equal sizes plus containsAll decide. A NullPointerException or
     * ClassCastException from containsAll, raised by sets that reject null or foreign types,
     * counts as not equal.
     */
    public static boolean setEquals(Set thiz, Object other) {
        if (thiz == other) {
            return true;
        }
        if (other instanceof Set) {
            Set s = (Set) other;
            try {
                return thiz.size() == s.size() && thiz.containsAll(s);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }
    /**
     * Ensures the array contains android.R.attr.state_checked. The scan stops at the first element
     * that is either state_checked or 0: state_checked returns the same array, while 0 is replaced
     * by state_checked in a clone. Otherwise a copy one element longer gets state_checked at the
     * end. Examples: [a, 0, b] becomes [a, checked, b]; [a, b] becomes [a, b, checked]. The input
     * array is never modified.
     */
    public static int[] withCheckedState(int[] states) {
        for (int i = 0; i < states.length; i++) {
            int state = states[i];
            if (state == android.R.attr.state_checked) {
                return states;
            }
            if (state == 0) {
                int[] copy = (int[]) states.clone();
                copy[i] = android.R.attr.state_checked;
                return copy;
            }
        }
        int[] expanded = Arrays.copyOf(states, states.length + 1);
        expanded[states.length] = android.R.attr.state_checked;
        return expanded;
    }
    /**
     * Sum of element hash codes, with null counted as 0, as the Set hashCode contract requires;
     * int overflow wraps, and the double ~ leaves the value unchanged.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }
    /**
     * Guava's Sets.union: a view that yields set1's elements first and then the extra ones from
     * set2; later changes to either set show through it.
     */
    public static com.google.common.collect.Sets.SetView unionSet(Set set1, Set set2) {
        return com.google.common.collect.Sets.union(set1, set2);
    }
    /**
     * Returns a capacity large enough that cpacity entries stay under a 0.75 load factor. Negative
     * values pass through, 0 to 2 get +1, values below 2^30 give cpacity / 0.75 + 1 truncated, and
     * larger ones give Integer.MAX_VALUE. Example: 3 gives 5 and 12 gives 17.
     */
    public static final int expandCapacity(int cpacity) {
        int result;
        if (cpacity < 0) {
            result = cpacity;
        } else if (cpacity < 3) {
            result = cpacity + 1;
        } else {
            result = cpacity < 1073741824 ? (int)((float)cpacity / 0.75F + 1.0F) : Integer.MAX_VALUE;
        }

        return result;
    }

    // The same checks under the other names callers use (Kotlin's Intrinsics names among them).
    public static void checkNotNullParameter(Object ref, String param) {
        checkNotNullParam(ref, param);
    }
    public static void checkNotNullExpressionValue(Object ref, String expression) {
        checkNotNullWithSuffix(ref, expression);
    }
    public static void checkNotNullValue(Object ref, String expression) {
        checkNotNullWithSuffix(ref, expression);
    }
    public static void checkNotNullExpression(Object ref, String expression) {
        checkNotNullWithSuffix(ref, expression);
    }
    /**
     * Unlike its neighbours, this alias throws IllegalStateException rather than
     * NullPointerException.
     */
    public static void checkExpressionValueIsNotNull(Object ref, String expression) {
        checkStateNotNull(ref, expression);
    }
    public static void checkNonNull(Object ref) {
        checkNotNull(ref);
    }
    public static boolean areEqual(Object a, Object b) {
        return equalsNullable(a, b);
    }
    public static boolean equal(Object a, Object b) {
        return equalsNullable(a, b);
    }
    /**
     * concat puts str before obj, so concat("a", 5) gives "a5"; stringPlus(5, "a") gives the same
     * result from the arguments in the other order.
     */
    public static String concat(String str, Object obj) {
        return concatWithObject(obj, str);
    }
    public static String stringPlus(Object obj, String str) {
        return concatWithObject(obj, str);
    }
    /**
     * Example: mapCapacity(12) returns 17 through expandCapacity.
     */
    public static int mapCapacity(int expectedSize) {
        return expandCapacity(expectedSize);
    }
    /**
     * All four throw* aliases raise the same lateinit error.
     */
    public static void throwUninitialized(String name) {
        throwLateinitError(name);
    }
    public static void throwUninitializedProperty(String name) {
        throwLateinitError(name);
    }
    public static void throwUninitializedPropertyAccess(String name) {
        throwLateinitError(name);
    }
    public static void throwUninitializedPropertyAccessException(String name) {
        throwLateinitError(name);
    }
}
