/*
 * Captures the type TicketsItem as a Gson TypeToken for deserializing it at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.response.cico.TicketsItem;

public final class TicketConverter$storedStringToMyObjects$listType$1 extends TypeToken<TicketsItem> {
}
