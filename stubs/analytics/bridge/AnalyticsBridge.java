// Stands in for the screen-view call of an analytics library that R8 filed under this name; no analytics library is on the pom and the service is outside, so the call records the screen it is told of in this process and sends nothing.
package analytics.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import events.EventType;

public final class AnalyticsBridge {
    /** The screens tracked so far in this process, as "type:class name". */
    public static final List<String> tracked = new ArrayList<>();

    public final Context context;
    public final EventType type;
    public final int kind;

    public AnalyticsBridge(Context context, EventType type, int kind) {
        this.context = context;
        this.type = type;
        this.kind = kind;
    }

    public final void track(Activity activity) {
        tracked.add(type + ":" + activity.getClass().getName());
    }
}
