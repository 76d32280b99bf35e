/*
 * Android logcat backend for BaseLogger: each level method builds its message and writes it
 * through android.util.Log under the given tag, formatting only when arguments are given. The mode
 * field decides only debug output. Mode 1 writes debug lines, while error, info and warn messages
 * are written in every mode. The two throwable variants hand the exception to Log, so its stack
 * trace follows the message.
 */
package app.logging;

import android.util.Log;

import app.vision.BaseLogger;

public final class AndroidLogger extends BaseLogger {

    // 1 also writes debug messages, 0 leaves them out
    public final int mode;

    public AndroidLogger(int mode) {
        this.mode = mode;
    }

    @Override // app.vision.BaseLogger
    public final void debug(String tag, String format, Object... args) {
        // Only mode 1 writes; 0 and any other value return before formatting, so a disabled debug
        // call costs no String.format work.
        switch (this.mode) {
            case 0:
            default:
                return;
            case 1:
                // String.format runs only when arguments exist, so a message such as "100%" logged
                // with no arguments is written verbatim instead of being parsed as a format that
                // String.format would reject with an exception.
                Log.d(tag, args.length != 0 ? String.format(format, args) : format);
                return;
        }
    }

    @Override // app.vision.BaseLogger
    public final void error(String tag, String format, Object... args) {
        // Both branches write the same Log.e line, so error output does not depend on mode.
        switch (this.mode) {
            case 0:
                Log.e(tag, args.length != 0 ? String.format(format, args) : format);
                return;
            default:
                Log.e(tag, args.length != 0 ? String.format(format, args) : format);
                return;
        }
    }

    @Override // app.vision.BaseLogger
    public final void errorWithThrowable(Exception exc, String tag, String format, Object... args) {
        switch (this.mode) {
            case 0:
                // Passing exc as the third Log argument makes logcat print its stack trace after
                // the message.
                Log.e(tag, args.length != 0 ? String.format(format, args) : format, exc);
                return;
            default:
                Log.e(tag, args.length != 0 ? String.format(format, args) : format, exc);
                return;
        }
    }

    @Override // app.vision.BaseLogger
    public final void info(String tag, String format, Object... args) {
        switch (this.mode) {
            case 0:
                Log.i(tag, args.length != 0 ? String.format(format, args) : format);
                return;
            default:
                Log.i(tag, args.length != 0 ? String.format(format, args) : format);
                return;
        }
    }

    @Override // app.vision.BaseLogger
    public final void warn(String tag, String format, Object... args) {
        switch (this.mode) {
            case 0:
                Log.w(tag, args.length != 0 ? String.format(format, args) : format);
                return;
            default:
                Log.w(tag, args.length != 0 ? String.format(format, args) : format);
                return;
        }
    }

    @Override // app.vision.BaseLogger
    public final void warnWithThrowable(Exception exc, String tag, String format, Object... args) {
        switch (this.mode) {
            case 0:
                Log.w(tag, args.length != 0 ? String.format(format, args) : format, exc);
                return;
            default:
                Log.w(tag, args.length != 0 ? String.format(format, args) : format, exc);
                return;
        }
    }
}
