// Stands in for ML Kit's logger options (com.google.mlkit internals, which no registry here serves): the key the vision loggers are kept under.
package mlkitlog;

import java.util.Objects;

public final class LoggerOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public LoggerOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LoggerOptions)) {
            return false;
        }
        LoggerOptions that = (LoggerOptions) other;
        return libraryName.equals(that.libraryName) && enableFirelog == that.enableFirelog
                && firelogEventType == that.firelogEventType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryName, enableFirelog, firelogEventType);
    }
}
