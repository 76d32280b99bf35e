/*
 * Callback receiving a TransportRoute; RouteDirectionAdapter passes one to its route holders.
 */
package app.schedule.adapter;

import pl.bralenor.mka.imka.response.schedule.TransportRoute;

public interface TransportRouteListener {
    void onRouteSelected(TransportRoute route);
}
