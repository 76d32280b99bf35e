/*
 * Static helpers with no state of their own, mostly standing alone, with two groups that call one
 * another. A compact hash table is sized by newArrayForSize, which picks a byte, short or int
 * array by capacity; removeFromHashTable walks its chains, reading and writing slots through
 * readTableEntry and writeTableEntry, which switch on that array type. Theme lookups go through
 * resolveThemeAttribute, which getThemeBoolean and requireThemeAttribute call before falling back
 * to a default or throwing. The rest score runs of equal cells in a byte grid, build two component
 * definitions, find a progression's last element, hand an error to the thread's handler, check
 * that an output is full, and check or unwrap results.
 */
package app.vision;

import android.content.Context;
import android.util.TypedValue;
import api.ImkaApi;
import app.api.callback.JourneysCallback;
import app.api.callback.WizardCallback;
import app.billing.RequestSigner;
import app.callbacks.CallbackDispatcher;
import app.dispatch2.CompletedWithError;
import app.storage.OrganizatorDao;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;
import components.ComponentDefinition;
import components.ComponentDependency;
import errors.BackpressureException;
import errors.MultipleErrorsException;
import errors.UndeliveredErrorException;
import errors.UnimplementedErrorException;
import exceptions.ExceptionWrapper;
import extractors.ValueExtractor;
import functions.SchedulerCallable;
import matrix.ByteMatrix;
import proto.ArrayOutput;
import proto.ByteArrayWrapper;
import proto.PreconditionsUtil;
import registry.ComponentBuilder;
import scheduling.TaskScheduler;
import versions.LibraryVersion;
import versions.VersionInfoProvider;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import retrofit2.Call;

/**
 * Members R8 merged into RequestHelpers that serve only library internals (ZXing's mask penalty,
 * Firebase's library-version components, Kotlin's progression last element, RxJava's error hook
 * and null checks, protobuf's output check, Guava's compact hashing, coroutines' result recovery,
 * Material's theme attributes). Moved here unchanged; this file stays out of the build, and
 * RequestHelpers keeps the app's own members.
 */
final class RequestHelpersLibraryParts {
    // Penalty for runs of five or more equal cells along rows (horizontal) or columns.
    public static int computeRunPenalty(ByteMatrix matrix, boolean horizontal) {
        // Rows form the outer loop when horizontal and columns otherwise; cells is indexed
        // [row][column] either way, so only the index order swaps.
        int outerLimit = horizontal ? matrix.height : matrix.width;
        int innerLimit = horizontal ? matrix.width : matrix.height;
        byte[][] cells = (byte[][]) matrix.cells;
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            // Counting restarts on each line, so a run never carries from one row or column into
            // the next.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                byte current = horizontal ? cells[i][j] : cells[j][i];
                if (current == previous) {
                    runLength++;
                    // The fifth equal cell adds 3 and each later one adds 1, so a run of 7 costs 5
                    // and a run of 4 costs nothing.
                    if (runLength == 5) {
                        penalty += 3;
                    } else if (runLength > 5) {
                        penalty++;
                    }
                } else {
                    runLength = 1;
                    previous = current;
                }
            }
        }
        return penalty;
    }

    /**
     * Defines a LibraryVersion component with type 1 and no dependencies; its factory is a
     * CallbackDispatcher holding the version built from the two strings.
     */
    public static ComponentDefinition createRequestComponent(String pkgName, String appVersion) {
        LibraryVersion libraryVersion = new LibraryVersion(pkgName, appVersion);
        ComponentBuilder builder = ComponentDefinition.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new CallbackDispatcher(libraryVersion, 1);
        return builder.build();
    }

    /**
     * Builds the same kind of component, but it declares a Context dependency, and its factory is
     * a VersionInfoProvider given the extractor and the name.
     */
    public static ComponentDefinition createStorageComponent(String name, ValueExtractor extractor) {
        ComponentBuilder builder = ComponentDefinition.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(ComponentDependency.on(Context.class));
        builder.factory = new VersionInfoProvider(0, extractor, name);
        return builder.build();
    }

    // Last element reached from first towards last when stepping by step.
    public static final int alignUpToStep(int first, int last, int step) {
        // Example for a positive step: first 1, last 10, step 4 gives residues 1 and 2, a
        // difference of 1, so 9 (1, 5, 9). For a negative step the residues are taken by -step and
        // the difference is added: first 10, last 1, step -4 gives 2 (10, 6, 2). When last lies on
        // the wrong side of first it is returned unchanged; a zero step throws.
        if (step <= 0) {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (first > last) {
                int negatedStep = -step;
                int firstMod = first % negatedStep;
                // Java's % keeps the dividend's sign, so a negative remainder is shifted up into
                // the range 0 to the step minus 1.
                if (firstMod < 0) {
                    firstMod += negatedStep;
                }
                int lastMod = last % negatedStep;
                if (lastMod < 0) {
                    lastMod += negatedStep;
                }
                int difference = (firstMod - lastMod) % negatedStep;
                if (difference < 0) {
                    difference += negatedStep;
                }
                last += difference;
            }
        } else if (first < last) {
            int lastMod = last % step;
            if (lastMod < 0) {
                lastMod += step;
            }
            int firstMod = first % step;
            if (firstMod < 0) {
                firstMod += step;
            }
            int difference = (lastMod - firstMod) % step;
            if (difference < 0) {
                difference += step;
            }
            last -= difference;
        }
        return last;
    }

    /**
     * Null becomes a NullPointerException, and any error not of the six listed types is wrapped in
     * UndeliveredErrorException. The result is printed and passed straight to the current thread's
     * uncaught-exception handler instead of being thrown.
     */
    public static void reportError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof UnimplementedErrorException) && !(error instanceof BackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof MultipleErrorsException)) {
            error = new UndeliveredErrorException(error);
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    /**
     * Wraps the bytes only when no room is left between position and limit; any unfilled room
     * throws IllegalStateException.
     */
    public static final ByteArrayWrapper finishWrite(ArrayOutput output, byte[] bytes) {
        if (output.limit - output.position == 0) {
            return new ByteArrayWrapper(bytes);
        }
        throw new IllegalStateException("Did not write as much data as expected.");
    }

    // Smallest element type that can hold indexes up to size.
    public static Object newArrayForSize(int size) {
        // Accepts only powers of two from 2 to 2^30. A byte array serves up to 256, a short array
        // up to 65536, and an int array beyond that; for example, 1024 gives short[1024].
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(WorkUtils.concatWithInt("must be power of 2 between 2^1 and 2^30: ", size));
        }
        return size <= 256 ? new byte[size] : size <= 65536 ? new short[size] : new int[size];
    }

    /**
     * Any throwable from call, including a failed null check, goes to ExceptionWrapper.wrap and
     * its result is thrown; a non-null result that is not a TaskScheduler fails the cast and takes
     * the same path.
     */
    public static TaskScheduler requireSchedulerResult(SchedulerCallable callable) {
        try {
            Object result = callable.call();
            NullChecks.requireNonNull(result, "Scheduler Callable result can't be null");
            return (TaskScheduler) result;
        } catch (Throwable e) {
            throw ExceptionWrapper.wrap(e);
        }
    }

    public static void requireRunnable(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("run is null");
        }
    }

    public static final Object unwrapValue(Object value) {
        // A CompletedWithError becomes a failure result built from its cause; any other value is
        // returned unchanged.
        return value instanceof CompletedWithError ? GeneralUtils.toFailureResult(((CompletedWithError) value).cause) : value;
    }

    /**
     * Passing true makes resolveAttribute follow references to the final value; null means the
     * theme does not define attr.
     */
    public static TypedValue resolveThemeAttribute(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolveThemeAttribute(attr, context);
        // Only a value of type 18 counts, and non-zero data means true; a missing attribute or any
        // other type gives defaultValue.
        return (value == null || value.type != 18) ? defaultValue : value.data != 0;
    }

    public static TypedValue requireThemeAttribute(int attrRes, Context context, String frameworkError) {
        TypedValue value = resolveThemeAttribute(attrRes, context);
        // A missing attribute throws, with a message naming the caller's frameworkError and the
        // attribute's resource name.
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", frameworkError, context.getResources().getResourceName(attrRes)));
        }
        return value;
    }

    public static int computeEntryBytes(int size) {
        // Example: size 10 gives 11 * 4 = 44, and size 32 gives 33 * 2 = 66.
        return (size + 1) * (size < 32 ? 4 : 2);
    }

    // Unlinks the matching entry from its hash chain and returns its index, or -1 if absent.
    public static int removeFromHashTable(Object key, Object value, int mask, Object table, int[] nextInChain, Object[] keys, Object[] values) {
        // The table slot at hash & mask holds the one-based index of the chain's first entry, with
        // 0 meaning empty. Each nextInChain entry packs the hash bits above mask together with the
        // one-based index of the next entry below mask, so an entry with a different prefix is
        // skipped before any key is compared.
        int hash = HashUtils.smearedHash(key);
        int tableIndex = hash & mask;
        int index = readTableEntry(tableIndex, table);
        if (index == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int previous = -1;
        while (true) {
            int entryIndex = index - 1;
            int nextIndexMasked = nextInChain[entryIndex];
            // values is null when only keys are kept, and then the key alone decides the match.
            if ((nextIndexMasked & hashPrefixMask) == hashPrefix && ObjectUtils.equal(key, keys[entryIndex]) && (values == null || ObjectUtils.equal(value, values[entryIndex]))) {
                int nextIndex = mask & nextIndexMasked;
                // Unlinking the head rewrites the table slot; otherwise only the previous entry's
                // low bits change, and its own hash prefix is kept.
                if (previous == -1) {
                    writeTableEntry(tableIndex, nextIndex, table);
                } else {
                    nextInChain[previous] = (nextIndex & mask) | (nextInChain[previous] & hashPrefixMask);
                }
                // The returned index is zero-based, one less than the stored index.
                return entryIndex;
            }
            index = nextIndexMasked & mask;
            if (index == 0) {
                return -1;
            }
            previous = entryIndex;
        }
    }

    public static int readTableEntry(int arrayIndex, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[arrayIndex] & 255;
        }
        // Byte and short entries are masked so they read as unsigned values, 0 to 255 and 0 to
        // 65535.
        return table instanceof short[] ? ((short[]) table)[arrayIndex] & 65535 : ((int[]) table)[arrayIndex];
    }

    /**
     * Narrowing casts store the entry, and values up to 255 or 65535 come back intact through
     * readTableEntry's masks.
     */
    public static void writeTableEntry(int arrayIndex, int entry, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[arrayIndex] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[arrayIndex] = (short) entry;
        } else {
            ((int[]) table)[arrayIndex] = entry;
        }
    }
}
