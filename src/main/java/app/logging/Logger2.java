/*
 * Logging contract with four levels that take a tag, a format string and its arguments, plus error
 * and warn variants that also carry an exception.
 */
package app.logging;

public interface Logger2 {
    void debug(String tag, String format, Object... args);

    void error(String tag, String format, Object... args);

    void errorWithThrowable(Exception exc, String tag, String format, Object... args);

    void info(String tag, String format, Object... args);

    void warn(String tag, String format, Object... args);

    void warnWithThrowable(Exception exc, String tag, String format, Object... args);
}
