/*
 * Row holder that keeps a line listener and a map of adapters alongside its view.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import proto.BuildFlags;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdaptersViewHolder extends androidx.recyclerview.widget.p1_2 {
    public final LineListener listener;

    public final Map adapterMap;
    public AdaptersViewHolder(View view, LineListener lineListener, LinkedHashMap adapters) {
        super(view);
        // Only adapters is checked for null, and the listener may be null. The map reference is
        // stored as passed, so its LinkedHashMap insertion order is kept.
        BuildFlags.checkNotNullParam(adapters, "adapters");
        this.listener = lineListener;
        this.adapterMap = adapters;
    }
}
