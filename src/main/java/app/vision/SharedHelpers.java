/*
 * Collects static helpers: %s formatting that survives a failing toString, a random int over a
 * closed range without overflow, and shortcuts that subscribe an observer directly when the
 * upstream source is a Callable. It also has index checks with readable messages and a reader for
 * a compact binary time-zone format. readValue takes its fixed offsets from readDurationMillis,
 * and both position-index checks build their messages through badPositionIndex.
 */
package app.vision;

import app.datetime.DateTimeZone;
import app.datetime.UtcZone;
import disposables.NoOpDisposable;
import functions.Mapper;
import java.io.DataInput;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;
import maybe.ForwardingObserver;
import ranges.IntSpan;
import reactive.Completion;
import reactive.CompletionObserver;
import reactive.CompletionSource;
import reactive.MaybeValue;
import reactive.MaybeValueSource;
import reactive.SingleValue;
import reactive.SingleValueSource;
import reactive.StreamObserver;
import io.reactivex.Observable;
import rng.RandomSource;
import serial.Serializer;
import app.operators.GuardedObserver;
import zone.CachedZone;
import zone.FixedOffsetZone;
import zone.PrecomputedZone;

public abstract class SharedHelpers {
    public static Serializer sharedSerializer;

    public static String lenientFormat(String template, Object... args) {
        String arg;
        int indexOf;
        int length = args.length;
        // Each argument is replaced in the args array by its string form, so an array passed in by
        // the caller is changed; null becomes the text null.
        for (int i = 0; i < length; i++) {
            Object obj = args[i];
            if (obj == null) {
                arg = "null";
            } else {
                try {
                    arg = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String objectToString = sb.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(objectToString);
                    logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder threwBuilder = new StringBuilder(exceptionName.length() + 9 + String.valueOf(objectToString).length());
                    threwBuilder.append("<");
                    threwBuilder.append(objectToString);
                    threwBuilder.append(" threw ");
                    threwBuilder.append(exceptionName);
                    threwBuilder.append(">");
                    arg = threwBuilder.toString();
                }
            }
            args[i] = arg;
        }
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int start = 0;
        // Placeholders are filled left to right until either the arguments or the %s markers run
        // out, so unused markers stay literal: "a %s b %s" with one argument x gives "a x b %s".
        while (argIndex < args.length && (indexOf = template.indexOf("%s", start)) != -1) {
            builder.append((CharSequence) template, start, indexOf);
            builder.append(args[argIndex]);
            argIndex++;
            start = indexOf + 2;
        }
        builder.append((CharSequence) template, start, template.length());
        // Arguments with no placeholder left are appended in brackets rather than dropped: "a %s"
        // with x, y, z gives "a x [y, z]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                builder.append(", ");
                builder.append(args[j]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static final int randomInt(RandomSource random, IntSpan range) {
        proto.PreconditionsUtil.checkNotNullParam(random, "<this>");
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int last = range.last;
        // Below Integer.MAX_VALUE, last + 1 cannot overflow and serves as the upper bound, e.g.
        // range 1..6 calls nextInt(1, 7).
        if (last < Integer.MAX_VALUE) {
            return random.nextInt(range.first, last + 1);
        }
        // At last = Integer.MAX_VALUE the bounds shift down one and 1 is added back, e.g.
        // 5..MAX_VALUE calls nextInt(4, MAX_VALUE) + 1. If first is also Integer.MIN_VALUE the
        // range is every int, so plain nextInt() is used.
        int first = range.first;
        return first > Integer.MIN_VALUE ? random.nextInt(first - 1, last) + 1 : random.nextInt();
    }

    /**
     * Returns false without touching the observer when the source is not a Callable, leaving the
     * caller to subscribe normally. Otherwise the observer is dealt with here and the method
     * returns true.
     */
    public static boolean subscribeCallableToCompletable(Observable source, Mapper mapper, CompletionObserver observer) {
        CompletionSource completable;
        NoOpDisposable empty = NoOpDisposable.INSTANCE;
        boolean isCallable = source instanceof Callable;
        if (!isCallable) {
            return false;
        }
        Callable callable = (Callable) source;
        try {
            // The callable runs once. A null result means an empty source, finished with
            // onSubscribe then onComplete. A non-null result must map to a non-null
            // CompletableSource, or the null check throws into the catch below.
            Object value = callable.call();
            if (value != null) {
                Object mapped = mapper.apply(value);
                ActivityKeyTwentyTwo.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                completable = (CompletionSource) mapped;
            } else {
                completable = null;
            }
        } catch (Throwable e) {
            // After ContextDefaults.throwIfFatal, a throwable from the callable, the mapper or the
            // null check reaches the observer as onSubscribe then onError, so onSubscribe comes
            // before the terminal signal.
            ContextDefaults.throwIfFatal(e);
            observer.onSubscribe(empty);
            observer.onError(e);
            return true;
        }
        if (completable == null) {
            observer.onSubscribe(empty);
            observer.onComplete();
        } else {
            ((Completion) completable).subscribe(observer);
        }
        return true;
    }

    public static boolean subscribeCallableToMaybe(Observable source, Mapper mapper, StreamObserver observer) {
        NoOpDisposable empty = NoOpDisposable.INSTANCE;
        boolean isCallable = source instanceof Callable;
        if (!isCallable) {
            return false;
        }
        Callable callable = (Callable) source;
        MaybeValueSource maybeSource = null;
        try {
            Object value = callable.call();
            if (value != null) {
                Object mapped = mapper.apply(value);
                ActivityKeyTwentyTwo.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                maybeSource = (MaybeValueSource) mapped;
            }
        } catch (Throwable e) {
            ContextDefaults.throwIfFatal(e);
            observer.onSubscribe(empty);
            observer.onError(e);
            return true;
        }
        if (maybeSource == null) {
            observer.onSubscribe(empty);
            observer.onComplete();
        } else {
            // This follows the same path as the Completable helper, except that a mapped
            // MaybeSource is subscribed through a ForwardingObserver wrapping the caller's
            // observer.
            ForwardingObserver forwardingObserver = new ForwardingObserver(observer);
            ((MaybeValue) maybeSource).subscribe(forwardingObserver);
        }
        return true;
    }

    public static boolean subscribeCallableToSingle(Observable source, Mapper mapper, StreamObserver observer) {
        SingleValueSource singleSource;
        NoOpDisposable empty = NoOpDisposable.INSTANCE;
        boolean isCallable = source instanceof Callable;
        if (!isCallable) {
            return false;
        }
        Callable callable = (Callable) source;
        try {
            Object value = callable.call();
            if (value != null) {
                Object mapped = mapper.apply(value);
                ActivityKeyTwentyTwo.requireNonNull(mapped, "The mapper returned a null SingleSource");
                singleSource = (SingleValueSource) mapped;
            } else {
                singleSource = null;
            }
        } catch (Throwable e) {
            ContextDefaults.throwIfFatal(e);
            observer.onSubscribe(empty);
            observer.onError(e);
            return true;
        }
        if (singleSource == null) {
            observer.onSubscribe(empty);
            observer.onComplete();
        } else {
            // A mapped SingleSource is subscribed through a GuardedObserver wrapping the caller's
            // observer, while a null callable result still completes the observer empty.
            GuardedObserver guardedObserver = new GuardedObserver(observer);
            ((SingleValue) singleSource).subscribe(guardedObserver);
        }
        return true;
    }

    public static void checkElementIndex(int index, int size) {
        // Element indexes are valid from 0 to size - 1, so index 3 with size 3 fails and takes the
        // must-be-less-than-size message.
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            // A negative size becomes IllegalArgumentException only once the index is known to be
            // non-negative and out of range; a negative index is reported without looking at size.
            if (size < 0) {
                throw new IllegalArgumentException(app.work.WorkUtils.concatWithInt("negative size: ", size));
            }
            message = ComparisonHelpers.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            message = ComparisonHelpers.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static String badPositionIndex(int index, int size, String desc) {
        // Unlike an element index, a position may equal size. The message is returned for the
        // caller to throw, except that a non-negative index with a negative size throws
        // IllegalArgumentException here.
        if (index < 0) {
            return ComparisonHelpers.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return ComparisonHelpers.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException(app.work.WorkUtils.concatWithInt("negative size: ", size));
    }

    public static final Object[] newObjectArray(int capacity) {
        boolean valid = false;
        if (capacity >= 0) {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[capacity];
    }

    public static DateTimeZone readValue(DataInput dataInput, String id) throws IOException {
        // The first byte selects the stored form: 67 reads a precomputed zone wrapped in
        // CachedZone, 70 reads a named fixed-offset zone, 80 reads a precomputed zone without the
        // wrapper, and any other byte is an IOException.
        int unsignedByte = dataInput.readUnsignedByte();
        if (unsignedByte == 67) {
            PrecomputedZone precomputed = PrecomputedZone.readFrom(dataInput, id);
            // reads CachedZone's static field before wrapping
            int cacheMask = CachedZone.cacheMask;
            // A zone that readFrom already returns as a CachedZone is passed back as is, so it is
            // never wrapped twice.
            if (!((Object) precomputed instanceof CachedZone)) {
                return new CachedZone(precomputed);
            }
            return precomputed;
        }
        if (unsignedByte == 70) {
            String name = dataInput.readUTF();
            int durationMillis = (int) readDurationMillis(dataInput);
            int durationMillis2 = (int) readDurationMillis(dataInput);
            FixedOffsetZone fixed = new FixedOffsetZone(durationMillis, durationMillis2, id, name);
            UtcZone utcZone = DateTimeZone.UTC;
            // A fixed zone equal to DateTimeZone.UTC is swapped for that shared UTC instance.
            if (fixed.equals(utcZone)) {
                return utcZone;
            }
            return fixed;
        }
        if (unsignedByte == 80) {
            return PrecomputedZone.readFrom(dataInput, id);
        }
        throw new IOException("Invalid encoding");
    }

    public static long readDurationMillis(DataInput dataInput) throws IOException {
        int unsignedByte = dataInput.readUnsignedByte();
        // The top two bits of the first byte choose width and unit. 0 keeps the value in that byte
        // as half hours, 1 adds three bytes of minutes, 2 adds four bytes of seconds, and 3 reads
        // a separate eight-byte millisecond long.
        int form = unsignedByte >> 6;
        if (form == 1) {
            // The low six bits are shifted to the top and arithmetically back, forming the signed
            // high part of a 30-bit minute count; bytes 0x40 0x00 0x00 0x3C give 60 minutes,
            // 3,600,000 ms.
            int high = ((unsignedByte << 26) >> 2) | (dataInput.readUnsignedByte() << 16) | (dataInput.readUnsignedByte() << 8);
            long value = dataInput.readUnsignedByte() | high;
            return value * 60000L;
        }
        if (form == 2) {
            // The same sign-extending shift, done on a long, puts the low six bits above four
            // further bytes, giving a signed 38-bit count of seconds.
            long value = (((long) unsignedByte << 58) >> 26) | (dataInput.readUnsignedByte() << 24) | (dataInput.readUnsignedByte() << 16) | (dataInput.readUnsignedByte() << 8) | dataInput.readUnsignedByte();
            return value * 1000L;
        }
        if (form == 3) {
            // The low six bits of the first byte are ignored, and the next eight bytes are taken
            // as raw milliseconds.
            return dataInput.readLong();
        }
        // The low six bits are sign-extended to -32..31 half hours: byte 0x02 gives 3,600,000 ms
        // and byte 0x3F gives -1, so -1,800,000 ms.
        long value = (unsignedByte << 26) >> 26;
        return value * 1800000L;
    }

    public static final void fillWithNull(int from, int to, Object[] array) {
        proto.PreconditionsUtil.checkNotNullParam(array, "<this>");
        // Clears slots from from inclusive to to exclusive. Nothing happens when from is not below
        // to.
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // The message names the first failing rule: start outside 0..size, then end outside
        // 0..size, then end below start. For example, start 2, end 1, size 5 gives the
        // end-less-than-start message.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? ComparisonHelpers.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                    : badPositionIndex(end, size, "end index")
                    : badPositionIndex(start, size, "start index"));
        }
    }
}
