/*
 * A Gson TypeToken subclass that keeps the full type List<? extends ProfileUserSocialGroup>
 * available at runtime despite erasure.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;

public final class ProfileUserSocialGroupConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends ProfileUserSocialGroup>> {
}
