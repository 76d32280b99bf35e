/*
 * A Gson TypeToken subclass that keeps the full type List<? extends CDMWizzardStepResponse>
 * available at runtime despite erasure.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class CDMWizzardStepResponseListConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends CDMWizzardStepResponse>> {
}
