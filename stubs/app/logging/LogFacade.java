// Stands in for org.altbeacon.beacon.logging.LogManager (the copy in src/main/java/app/logging stays out) under the names BeaconService calls: debug is d, info i, warn w, error e.
package app.logging;

import org.altbeacon.beacon.logging.LogManager;

public abstract class LogFacade {
    public static void debug(String tag, String format, Object... args) {
        LogManager.d(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        LogManager.i(tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        LogManager.w(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        LogManager.e(tag, format, args);
    }

    public static void warnWithThrowable(Exception exc, String tag, String format, Object... args) {
        LogManager.w(exc, tag, format, args);
    }

    public static void errorWithThrowable(Exception exc, String tag, String format, Object... args) {
        LogManager.e(exc, tag, format, args);
    }
}
