/*
 * A Gson TypeToken subclass that keeps List<? extends StepValue> available at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.entity.StepValue;

public final class StepValueListType extends TypeToken<List<? extends StepValue>> {
}
