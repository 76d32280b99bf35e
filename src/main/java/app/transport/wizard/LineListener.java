/*
 * Callback for a chosen line: it receives the step item, its position, a fromAll flag, the group
 * key and the item view.
 */
package app.transport.wizard;

import android.view.View;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public interface LineListener {
    void onLineSelected(CDMWizzardStepItemResponse selectedStep,int selectedPosition,
                        boolean fromAll, String selectedKey, View itemview);

}
