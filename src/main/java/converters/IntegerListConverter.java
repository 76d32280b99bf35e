/*
 * Converts integer lists to and from JSON text with Gson for Room. fromList writes the list, and
 * fromString reads it back, turning a null column into an empty list. The other four static
 * methods only pass through to one of these two, so any change to the stored format belongs in
 * those two alone.
 */
package converters;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import pl.bralenor.mka.imka.db.converters.IntListConverter$storedStringToMyObjects$listType$1;

/**
 * Room type converter of integer-list columns (user.freeTravel, spp_exclusions.tariffIds,
 * payments_item.tPurseOperators, last_location.lines): the list is stored as JSON text.
 */
public final class IntegerListConverter {
    public static String fromList(List<Integer> list) {
        return new Gson().toJson(list);
    }

    public static List<Integer> fromString(String json) {
        if (json == null) {
            return Collections.emptyList();
        }
        // Gson takes the target type from the listType class's getType; a null column never
        // reaches this line.
        return new Gson().fromJson(json, new IntListConverter$storedStringToMyObjects$listType$1().getType());
    }

    public static String fromIntegerList(List<Integer> list) {
        return fromList(list);
    }

    public static String serialize(List<Integer> list) {
        return fromList(list);
    }

    public static List<Integer> deserialize(String json) {
        return fromString(json);
    }

    public static List<Integer> parseIntList(String json) {
        return fromString(json);
    }

    public static List<Integer> i(String json) {
        return fromString(json);
    }
}
