/*
 * A Gson TypeToken subclass whose superclass type records List<? extends VehiclesItem> for Gson to
 * read at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

public final class VehicleConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends VehiclesItem>> {
}
