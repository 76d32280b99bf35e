package selection;

import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;

/**
 * The screen that picks a stop for a row of a ticket's stop list (the stops kind of
 * com.google.android.exoplayer2.ui.i0_2): a tap on a row hands it the row's step and position.
 */
public interface StopSelectionCallback {
    void onItemSelected(CDMWizzardStepItemRequest item, int position);

    /** Clears the stop chosen in every row. */
    void clearSelection();
}
