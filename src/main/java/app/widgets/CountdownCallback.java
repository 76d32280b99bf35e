/*
 * Receives a progress value, the remaining time and a pass-through offset on each countdown tick,
 * then a call when the countdown ends.
 */
package app.widgets;

import pl.bralenor.mka.imka.entity.HoursMinutesSec;

public interface CountdownCallback {

    void onProgress(int progress, HoursMinutesSec remainingTime, int progressOffset);

    void onFinished();
}
