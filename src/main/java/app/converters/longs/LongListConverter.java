package app.converters.longs;

import java.util.List;

import app.converters.LongIdListConverter;

/**
 * Room type converter of the profile table's users column (a list of user ids).
 */
public final class LongListConverter {
    public static String serialize(List<Long> list) {
        return LongIdListConverter.fromList(list);
    }

    public static List<Long> deserialize(String json) {
        return LongIdListConverter.toList(json);
    }
}
