/*
 * A Gson TypeToken subclass that keeps List<? extends SppTariffSection> available at runtime
 * despite generic erasure.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.response.spp.SppTariffSection;

public final class SppTariffSectionConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends SppTariffSection>> {
}
