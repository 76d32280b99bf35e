/*
 * Turns the stored JSON text of the discounts column back into a list of ProfileUserSocialGroup
 * with Gson, and toList only forwards to deserialize.
 */
package app.converters.discounts;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import pl.bralenor.mka.imka.db.converters.ProfileUserSocialGroupConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;

/**
 * Room type converter of the user table's discounts column (the user's social-group discounts).
 */
public final class DiscountListConverter {
    public static List<ProfileUserSocialGroup> deserialize(String json) {
        // A null column yields an empty list instead of null, so callers can iterate without a
        // null check.
        if (json == null) {
            return Collections.emptyList();
        }
        return new Gson().fromJson(json, new ProfileUserSocialGroupConverter$storedStringToMyObjects$listType$1().getType());
    }

    public static List<ProfileUserSocialGroup> toList(String json) {
        return deserialize(json);
    }
}
