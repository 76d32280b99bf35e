/*
 * Captures the type Color as a Gson TypeToken for runtime deserialization.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.entity.Color;

public final class ColorConverter$storedStringToMyObjects$listType$1 extends TypeToken<Color> {
}
