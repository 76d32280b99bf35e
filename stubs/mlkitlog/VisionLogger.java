// Stands in for ML Kit's vision logger (com.google.mlkit internals, which no registry here serves; its Firelog transport is Google's): it writes each event to the device log instead. It has no app context, so its app-version task never completes and the library's version is logged.
package mlkitlog;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import events.LogEvent;

public final class VisionLogger {
    public final Map<Object, Object> lastLogTimes = new ConcurrentHashMap<>();
    public final Task<String> appVersionTask = new TaskCompletionSource<String>().getTask();
    public final String libraryName;

    public VisionLogger(LoggerOptions options) {
        this.libraryName = options.libraryName;
    }

    public void log(LogEvent logEvent, VisionEvent event, String version) {
        Log.d("VisionLogger", libraryName + " " + version + ": " + event + " " + logEvent.imageInfo);
    }
}
