/*
 * Wraps a no-argument listener so taps closer together than intervalMillis are dropped.
 * lastClickTime is stamped after the listener returns: with interval 1000 and a stamp at 5000, a
 * tap at 5600 is ignored and one at 6100 runs.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import proto.pb_2;

import kh.a_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final long intervalMillis;
    public final a_2 listener;

    @Override
    public final void onClick(View view) {
        pb_2.k(view, "v");
        // Ignore clicks that come within the interval of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        }
        listener.a();
        lastClickTime = SystemClock.elapsedRealtime();
    }

    public DebouncedClickListener(long intervalMillis, a_2 listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }
}
