/*
 * Callback receiving one TransportLine; LineClickViewHolder keeps a reference to one.
 */
package app.schedule.adapter;

import pl.bralenor.mka.imka.response.schedule.TransportLine;

public interface TransportLineClickListener {
    void onLineSelected(TransportLine transportLine);
}
