// Stands in for ML Kit's text recognition logger registry (com.google.mlkit internals, which no registry here serves): one logger per library name.
package textlog;

import java.util.concurrent.ConcurrentHashMap;

public final class TextLoggers {
    private static final ConcurrentHashMap<String, TextLogger> LOGGERS = new ConcurrentHashMap<>();

    private TextLoggers() {
    }

    public static TextLogger forLibrary(String libraryName) {
        return LOGGERS.computeIfAbsent(libraryName, TextLogger::new);
    }
}
