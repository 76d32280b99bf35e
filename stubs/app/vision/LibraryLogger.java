// Stands in for ML Kit's barcode scanning logger (com.google.mlkit internals, which no registry here serves): the library name its events go under.
package app.vision;

public final class LibraryLogger {
    public final String libraryName;

    public LibraryLogger(String libraryName) {
        this.libraryName = libraryName;
    }
}
