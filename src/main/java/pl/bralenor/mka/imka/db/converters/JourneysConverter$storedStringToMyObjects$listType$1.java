/*
 * A Gson TypeToken subclass whose anonymous superclass type records List<? extends Journey> for
 * use at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.response.planner.Journey;

public final class JourneysConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends Journey>> {
}
