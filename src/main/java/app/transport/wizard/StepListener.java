/*
 * Single-method callback that receives a chosen step item, the item list and the group key.
 */
package app.transport.wizard;

import java.util.List;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public interface StepListener {
    void onStepSelected(CDMWizzardStepItemResponse selectedItem, List stepItems, String groupKey);
}
