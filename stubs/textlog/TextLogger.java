// Stands in for ML Kit's text recognition logger (com.google.mlkit internals, which no registry here serves): the library name its events go under.
package textlog;

public final class TextLogger {
    public final String libraryName;

    public TextLogger(String libraryName) {
        this.libraryName = libraryName;
    }
}
