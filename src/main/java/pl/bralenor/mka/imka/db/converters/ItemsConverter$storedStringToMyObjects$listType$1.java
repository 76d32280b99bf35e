/*
 * A Gson TypeToken subclass that keeps List<? extends CDMWizzardStepItemResponse> available at
 * runtime despite generic erasure.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public final class ItemsConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends CDMWizzardStepItemResponse>> {
}
