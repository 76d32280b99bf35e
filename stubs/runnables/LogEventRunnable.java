// Stands in for ML Kit's logging task (com.google.mlkit internals, which no registry here serves): it hands one event to its logger; the int is R8's kind, unused.
package runnables;

import events.LogEvent;
import mlkitlog.VisionEvent;
import mlkitlog.VisionLogger;

public final class LogEventRunnable implements Runnable {
    private final VisionLogger logger;
    private final LogEvent logEvent;
    private final VisionEvent event;
    private final String version;

    public LogEventRunnable(VisionLogger logger, LogEvent logEvent, VisionEvent event, String version, int kind) {
        this.logger = logger;
        this.logEvent = logEvent;
        this.event = event;
        this.version = version;
    }

    @Override
    public void run() {
        logger.log(logEvent, event, version);
    }
}
