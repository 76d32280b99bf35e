/*
 * Collects independent static helpers. They cover a single-thread executor tied to a JVM shutdown
 * hook, US-locale date and time patterns, a search up the fragment hierarchy for an injector host,
 * and socket streams sharing one socket timeout. The rest add or read an observable in an
 * execution context, wrap and rethrow failures, fold and compare ASCII case, and name location
 * priority codes. The methods keep no shared state and depend only on their arguments and static
 * values read from other classes.
 */
package app.vision;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dispatch2.ContextOwner;
import app.dispatch2.SourceObservable;
import app.work.WorkUtils;
import contexts.ExecutionContext;
import injection.Injector;
import injection.InjectorHost;
import proto.PreconditionsUtil;
import registry.ProtoRegistry;
import results.Failure;
import scopes.BoundScope;
import shutdown.ExecutorShutdownTask;
import sockets.SocketTimeout;
import streams.StreamSink;
import streams.StreamSource;
import streams.StreamSupport;
import streams.StreamTimeout;
import text.StringUtils;
import threads.NamedThreadFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public abstract class GeneralUtils {

    /**
     * create a shutdown hook executor
     */
    public static ExecutorService createShutdownHookExecutor(final String str) {
        // One core thread, one maximum thread and an unbounded queue make tasks run one at a time
        // in submission order. With the queue unbounded, rejections only come after shutdown, and
        // DiscardPolicy drops those silently. The unconfigurable wrapper keeps callers from
        // casting back to resize the pool.
        ExecutorService executorService = Executors.unconfigurableExecutorService(
                new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(),
                        new NamedThreadFactory(str, new AtomicLong(1L)), new ThreadPoolExecutor.DiscardPolicy()));
        // Registers a shutdown task for this executor that runs when the JVM exits, with seconds
        // as its time unit. The hook thread's name ends with the given name.
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownTask(str, executorService, TimeUnit.SECONDS),
                WorkUtils.concat(
                        "Crashlytics Shutdown Hook for ",
                        str)));
        return executorService;
    }

    /**
     * Builds a US-locale date and time pattern from DateFormat style constants.
     *
     * @param dateStyle date style, 0 to 3
     * @param timeStyle time style, 0 to 3
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        // For example, dateStyle 2 with timeStyle 3 gives "MMM d, yyyy h:mm a". A style outside 0
        // to 3 throws IllegalArgumentException before any format is built.
        StringBuilder sb = new StringBuilder();
        String str;
        if (dateStyle == 0) {
            str = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            str = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            str = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            str = "M/d/yy";
        } else {
            throw new IllegalArgumentException(WorkUtils.concatWithInt("Unknown DateFormat style: ", dateStyle));
        }
        sb.append(str);
        sb.append(" ");
        String str2;
        // Styles 0 and 1 share the only pattern that includes the time zone.
        if (timeStyle == 0 || timeStyle == 1) {
            str2 = "h:mm:ss a z";
        } else if (timeStyle == 2) {
            str2 = "h:mm:ss a";
        } else if (timeStyle == 3) {
            str2 = "h:mm a";
        } else {
            throw new IllegalArgumentException(WorkUtils.concatWithInt("Unknown DateFormat style: ", timeStyle));
        }
        sb.append(str2);
        return new SimpleDateFormat(sb.toString(), Locale.US);
    }

    public static void injectFragment(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        // The loop moves to the parent before testing, so the fragment itself is never taken as
        // the host.
        Object obj = fragment;
        boolean applicationHasInjector = false;
        // Walk up the parent fragments, then fall back to the activity and its application.
        do {
            obj = ((Fragment) obj).mParentFragment;
            if (obj == null) {
                // Once no parent is left, the activity is tried first and then its application. If
                // neither is an InjectorHost, the lookup fails with an IllegalArgumentException
                // naming the fragment's class.
                FragmentActivity activity = fragment.getActivity();
                obj = activity;
                if (obj instanceof InjectorHost) {
                    break;
                }
                if (activity.getApplication() instanceof InjectorHost) {
                    applicationHasInjector = true;
                }
                if (applicationHasInjector) {
                    obj = activity.getApplication();
                } else {
                    throw new IllegalArgumentException(String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
                }
            }
        } while (!(obj instanceof InjectorHost));
        InjectorHost injectorHost = (InjectorHost) obj;
        // The discovery message is only formatted when debug logging is enabled for the tag, which
        // skips the string work otherwise.
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support", String.format("An injector for %s was found in %s", fragment.getClass().getCanonicalName(), injectorHost.getClass().getCanonicalName()));
        }
        Injector injector = injectorHost.injector();
        NullChecks.checkNotNull(injector, injectorHost.getClass(), "%s.androidInjector() returned null");
        injector.inject(fragment);
    }

    /**
     * Whether the error is the "getsockname failed" assertion error.
     */
    public static final boolean isGetsockNameFailure(AssertionError err) {
        // Returns true only when the error has a non-null cause and its own message, not the
        // cause's, contains the phrase.
        Logger logger = StreamSupport.logger;
        Throwable cause = err.getCause();
        boolean failed = false;
        if (cause != null) {
            String message = err.getMessage();
            if (message != null) {
                failed = StringUtils.contains(message, "getsockname failed", false);
            }
        }
        return failed;
    }

    /**
     * Opens a sink writing to the socket, guarded by a socket timeout.
     */
    public static final StreamSink openSocketSink(Socket socket) throws IOException {
        Logger logger = StreamSupport.logger;
        // The outer wrapper and the inner stream sink share this one SocketTimeout, so a single
        // timeout governs writes to the socket.
        SocketTimeout asyncTimeout = new SocketTimeout(socket);

        OutputStream outputStream = socket.getOutputStream();
        PreconditionsUtil.checkNotNullWithSuffix(outputStream, "getOutputStream()");
        return new StreamSink(asyncTimeout, new StreamSink(outputStream, asyncTimeout));
    }

    /**
     * get open socket source
     */
    public static final StreamSource openSocketSource(Socket socket) throws IOException {
        Logger logger = StreamSupport.logger;
        // Mirrors openSocketSink for reads: one SocketTimeout is shared by both source layers.
        SocketTimeout asyncTimeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        PreconditionsUtil.checkNotNullWithSuffix(inputStream, "getInputStream()");
        return new StreamSource(asyncTimeout, new StreamSource(inputStream, asyncTimeout));
    }

    public static final BoundScope wrapWithDispatcher(ExecutionContext coroutineContext) {
        // The default context is added only when nothing is registered under OBSERVABLE_KEY, so an
        // existing observable is kept.
        if (coroutineContext.get(ProtoRegistry.OBSERVABLE_KEY) == null) {
            coroutineContext = coroutineContext.plus(ContextDefaults.defaultContext());
        }
        return new BoundScope(coroutineContext);
    }

    public static final Failure toFailureResult(Throwable exception) {
        PreconditionsUtil.checkNotNullParam(exception, "exception");
        return new Failure(exception);
    }

    /**
     * Compares ASCII letters case-insensitively; all other characters must match exactly.
     */
    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, String str) {
        int length = charSequence.length();
        if (charSequence == str) {
            return true;
        }
        if (length != str.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = charSequence.charAt(i);
            char charAt2 = str.charAt(i);
            if (charAt != charAt2) {
                // OR with 0x20 maps 'A' to 'Z' onto 'a' to 'z', and subtracting 'a' (97) leaves 0
                // to 25 for letters. Anything else gives 26 or more, because values below 'a' wrap
                // around in the char cast. For example, 'Q' (81) OR 0x20 is 113, and 113 minus 97
                // is 16, the same as for 'q'.
                char letterIndex = (char) ((charAt | 0x20) - 97);
                if (letterIndex >= 26 || letterIndex != (char) ((charAt2 | 0x20) - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final boolean isFlagEnabled(ContextOwner owner) {
        ExecutionContext coroutineContext = owner.getContext();
        int key = SourceObservable.KEY;
        SourceObservable sourceObservable = (SourceObservable) coroutineContext.get(ProtoRegistry.OBSERVABLE_KEY);
        // With no observable in the owner's context the result is true; otherwise it is the
        // observable's active state.
        return sourceObservable != null ? sourceObservable.isActive() : true;
    }

    public static final StreamSource sourceOf(InputStream inputStream) {
        Logger logger = StreamSupport.logger;
        PreconditionsUtil.checkNotNullParam(inputStream, "$this$source");
        // Uses a fresh StreamTimeout rather than one bound to a socket.
        return new StreamSource(inputStream, new StreamTimeout());
    }

    /**
     * Throws the exception held by a failure result.
     */
    public static final void throwIfFailed(Object obj) {
        // Any value that is not a Failure passes through with no effect.
        if (obj instanceof Failure) {
            // rethrowUnchecked never returns; the throw keyword only lets the language treat this
            // path as ending here.
            throw rethrowUnchecked(((Failure) obj).exception);
        }
    }

    /**
     * make string in lower case
     */
    public static String toLowerCaseAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Scans up to the first uppercase ASCII letter, and if there is none the same string
            // instance is returned without copying. From that index on, the copy flips bit 0x20 on
            // each 'A' to 'Z', so 'M' (77) becomes 'm' (109).
            char charAt = str.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ 0x20);
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * make string in upper case
     */
    public static String toUpperCaseAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Mirror of toLowerCaseAscii: the copy starts at the first 'a' to 'z', and the input
            // is returned unchanged when there is none.
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ 0x20);
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static String priorityName(int priority) {
        String str;
        // Only the four codes 100, 102, 104 and 105 are accepted; any other value throws
        // IllegalArgumentException with no message.
        if (priority == 100) {
            str = "HIGH_ACCURACY";
        } else if (priority == 102) {
            str = "BALANCED_POWER_ACCURACY";
        } else if (priority == 104) {
            str = "LOW_POWER";
        } else if (priority == 105) {
            str = "PASSIVE";
        } else {
            throw new IllegalArgumentException();
        }

        return str;
    }

    /**
     * Throws any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
        // unchanged while the signature declares only T.
        throw (T) thrown;
    }
}
