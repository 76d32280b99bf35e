// Stands in for ML Kit's vision log event (com.google.mlkit internals, which no registry here serves), built from its builder.
package events;

import mlkitlog.InputImageInfo;
import mlkitlog.LogEventBuilder;

public final class LogEvent {
    public final InputImageInfo imageInfo;

    public LogEvent(LogEventBuilder builder) {
        this.imageInfo = builder.imageInfo;
    }
}
