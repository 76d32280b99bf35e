/*
 * A Gson TypeToken subclass that keeps List<? extends SppTariffSectionItem> available at runtime
 * despite generic erasure.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.response.spp.SppTariffSectionItem;

public final class SppTariffSectionItemConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends SppTariffSectionItem>> {
}
