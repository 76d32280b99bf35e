// Stands in for ML Kit's vision log event kinds (com.google.mlkit internals, which no registry here serves): the one the frame analyzer logs.
package mlkitlog;

public enum VisionEvent {
    INPUT_IMAGE_CONSTRUCTION
}
