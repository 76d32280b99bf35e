/*
 * Captures the type ParkingZone as a Gson TypeToken for runtime deserialization.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.entity.spp.ParkingZone;

public final class ParkingZoneConverter$storedStringToMyObjects$listType$1 extends TypeToken<ParkingZone> {
}
