/*
 * Captures GetTransportTimetableRequest as a Gson TypeToken so Gson can rebuild that type at
 * runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;

public final class GetTransportTimetableRequestConverter$storedStringToMyObjects$listType$1 extends TypeToken<GetTransportTimetableRequest> {
}
