package app.converters;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import pl.bralenor.mka.imka.db.converters.LongListConverter$storedStringToMyObjects$listType$1;

/**
 * The app's module: the graph's module factories take it and check it is there. (The build merged
 * it with the list-of-ids type converter of the same name, whose members the database adds.)
 */
public class LongIdListConverter {
    public static String fromList(List<Long> list) {
        return new Gson().toJson(list);
    }

    public static List<Long> toList(String json) {
        if (json == null) {
            return Collections.emptyList();
        }
        return new Gson().fromJson(json, new LongListConverter$storedStringToMyObjects$listType$1().getType());
    }

    public static String getIdsString(List<Long> list) {
        return fromList(list);
    }

    public static List<Long> parseIds(String json) {
        return toList(json);
    }
}
