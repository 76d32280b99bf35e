/*
 * Callback taking a single TransportStop argument and returning nothing.
 */
package app.schedule.adapter;

import pl.bralenor.mka.imka.response.schedule.TransportStop;

public interface TransportStopListener {
    void onStopSelected(TransportStop transportStop);
}
