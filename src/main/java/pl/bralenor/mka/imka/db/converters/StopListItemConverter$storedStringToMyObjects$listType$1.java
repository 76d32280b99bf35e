/*
 * Captures the type StopListItem as a Gson TypeToken so Gson can rebuild it at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.response.cico.StopListItem;

public final class StopListItemConverter$storedStringToMyObjects$listType$1 extends TypeToken<StopListItem> {
}
