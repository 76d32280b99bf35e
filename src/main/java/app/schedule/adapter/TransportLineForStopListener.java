/*
 * Callback given a TransportLineForStop together with a numeric stop id.
 */
package app.schedule.adapter;

import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;

public interface TransportLineForStopListener {
    void onLineForStopSelected(final TransportLineForStop lineForStop, long stopId);
}
