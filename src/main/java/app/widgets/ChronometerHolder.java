/*
 * Wraps one AutoResizeChronometer reference, fixed at construction, so the view can be carried
 * around as a single object.
 */
package app.widgets;

import pl.bralenor.mka.imka.util.view.AutoResizeChronometer;

public final class ChronometerHolder {

    public final AutoResizeChronometer chronometer;

    public ChronometerHolder(AutoResizeChronometer chronometer) {
        this.chronometer = chronometer;
    }
}
