// Stands in for ML Kit's logged image source (com.google.mlkit internals, which no registry here serves): the frame analyzer logs bitmaps.
package mlkitlog;

public enum ImageSourceKind {
    BITMAP
}
