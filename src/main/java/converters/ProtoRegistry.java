/*
 * Writes a list of SocialGroup to JSON text with Gson and reads it back. socialGroupsToJson and
 * toList only pass through to J and parseList.
 */
package converters;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import pl.bralenor.mka.imka.db.converters.SocialGroupsConventer$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.entity.SocialGroup;

/**
 * Room type converter of the ticket table's socialGroups column.
 */
public final class ProtoRegistry {
    public static String J(List<SocialGroup> socialGroups) {
        return new Gson().toJson(socialGroups);
    }

    public static String socialGroupsToJson(List<SocialGroup> socialGroups) {
        return J(socialGroups);
    }

    public static List<SocialGroup> parseList(String json) {
        // A null column reads as an empty list rather than null, so callers can iterate without a
        // check, but that list cannot be added to.
        if (json == null) {
            return Collections.emptyList();
        }
        return new Gson().fromJson(json, new SocialGroupsConventer$storedStringToMyObjects$listType$1().getType());
    }

    public static List<SocialGroup> toList(String json) {
        return parseList(json);
    }
}
