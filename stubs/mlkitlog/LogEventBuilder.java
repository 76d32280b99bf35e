// Stands in for ML Kit's vision log event builder (com.google.mlkit internals, which no registry here serves): the input image info it carries.
package mlkitlog;

public final class LogEventBuilder {
    public InputImageInfo imageInfo;
}
