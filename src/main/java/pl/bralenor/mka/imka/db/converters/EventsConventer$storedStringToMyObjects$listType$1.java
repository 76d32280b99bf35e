/*
 * A Gson TypeToken subclass that keeps List<? extends Event> intact at runtime despite erasure.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.entity.event.Event;

public final class EventsConventer$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends Event>> {
}
