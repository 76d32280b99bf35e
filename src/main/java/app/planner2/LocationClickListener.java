/*
 * Callback receiving the LocationsItem that a location click refers to.
 */
package app.planner2;

import pl.bralenor.mka.imka.response.planner.LocationsItem;

public interface LocationClickListener {
    void onLocationClick(LocationsItem item);
}
