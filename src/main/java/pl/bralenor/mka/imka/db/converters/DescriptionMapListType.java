/*
 * Captures the type DescriptionsMap as a Gson TypeToken for runtime deserialization.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.entity.DescriptionsMap;

public final class DescriptionMapListType extends TypeToken<DescriptionsMap> {
}
