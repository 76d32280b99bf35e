/*
 * Keeps a StopListener and passes its view to the base constructor; it has no other code.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class StopRowHolder extends p1_2 {

    public final StopListener listener;

    public StopRowHolder(View v, StopListener listener) {
        super(v);
        this.listener = listener;
    }
}
