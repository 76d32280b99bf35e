package id;

import com.google.gson.Gson;

import java.util.List;

import pl.bralenor.mka.imka.db.converters.JourneysConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.response.planner.Journey;

/**
 * Room type converter of the journeys table's journeys column. The generated code keeps an
 * instance beside the DAO; the insertion serializes inline through Gson, and a read turns the
 * stored text back into the list (a null column gives null).
 */
public final class JourneyListConverter {
    public final List<Journey> storedStringToMyObjects(String data) {
        if (data == null) {
            return null;
        }
        return new Gson().fromJson(data, new JourneysConverter$storedStringToMyObjects$listType$1().getType());
    }
}
