// Stands in for ML Kit's barcode scanning logger registry (com.google.mlkit internals, which no registry here serves): one logger per library name.
package app.vision;

import java.util.concurrent.ConcurrentHashMap;

public final class LoggerRegistry {
    private static final ConcurrentHashMap<String, LibraryLogger> LOGGERS = new ConcurrentHashMap<>();

    private LoggerRegistry() {
    }

    public static LibraryLogger forLibrary(String libraryName) {
        return LOGGERS.computeIfAbsent(libraryName, LibraryLogger::new);
    }
}
