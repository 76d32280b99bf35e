/*
 * A Gson TypeToken subclass that keeps List<? extends Sponsor> intact at runtime despite erasure.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.entity.Sponsor;

public final class SponsorsConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends Sponsor>> {
}
