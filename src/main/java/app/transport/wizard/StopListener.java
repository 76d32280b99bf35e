/*
 * Single-method callback that receives the selected TrainStop.
 */
package app.transport.wizard;

import pl.bralenor.mka.imka.entity.TrainStop;

public interface StopListener {
    void onStopSelected(TrainStop selectedStop);
}
