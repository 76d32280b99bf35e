/*
 * Static entry points that forward every logging call, unchanged, to whatever Logger2 the shared
 * logger field holds. The field starts as the release logger, so debug messages are dropped until
 * another logger is assigned. Because the field is read on each call, a reassignment takes effect
 * for all later calls from any caller.
 */
package app.logging;

public abstract class LogFacade {

    public static boolean enabled = false;

    public static Logger2 logger = LoggerFactory.releaseLogger;

    public static void errorWithThrowable(Exception exc, String tag, String format, Object... args) {
        logger.errorWithThrowable(exc, tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        logger.debug(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        logger.error(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        logger.info(tag, format, args);
    }

    public static void warnWithThrowable(Exception exc, String tag, String format, Object... args) {
        logger.warnWithThrowable(exc, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        logger.warn(tag, format, args);
    }
}
