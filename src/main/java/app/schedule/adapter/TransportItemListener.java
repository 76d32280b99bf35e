/*
 * Callback taking one TransportItemsItem; both item view holders store one.
 */
package app.schedule.adapter;

import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;

public interface TransportItemListener {
    void onItemSelected(final TransportItemsItem favouriteItem);
}
