/*
 * Captures the single type CDMWizzardStepResponse as a Gson TypeToken for runtime deserialization.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class StepResponseListType extends TypeToken<CDMWizzardStepResponse> {
}
