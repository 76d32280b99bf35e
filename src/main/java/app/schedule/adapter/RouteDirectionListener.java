/*
 * Callback taking a RoutesItem and an index; RouteDirectionAdapter hands it to its direction
 * holders.
 */
package app.schedule.adapter;

import pl.bralenor.mka.imka.response.schedule.RoutesItem;

public interface RouteDirectionListener {
    void onDirectionSelected(RoutesItem route, int index);
}
