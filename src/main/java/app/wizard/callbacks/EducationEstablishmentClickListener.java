package app.wizard.callbacks;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.work.WorkUtils;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import res.ViewIds;

/**
 * Click listener of Activity {@link EducationEstablishmentActivity} to handle ui component clicks.
 * The {@code mode} selects which component is handled.
 */
public final class EducationEstablishmentClickListener implements View.OnClickListener {

  public final int mode;
  public final EducationEstablishmentActivity activity;

  /**
   * Mode 0 selects the first item of the last step, mode 1 clears the school info field, and any
   * other mode clears the city field.
   */
  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0: {
        // selects the first item of the last loaded step, if there is one
        EducationEstablishmentActivity activity = this.activity;
        ArrayList steps = activity.getViewModel().responseSteps;
        // The null and empty checks below make the click do nothing when there is no last step or
        // it has no items.
        CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(steps, 1, steps);
        List<CDMWizzardStepItemResponse> items = lastStep != null ? lastStep.getItems() : null;
        if (items != null && !items.isEmpty()) {
          activity.selectItem(items.get(0));
        }
        return;
      }
      case 1: {
        // handles click on school info input field clear button.
        ((EditText) activity.findCachedView(ViewIds.et_school_info)).setText("");
        return;
      }
      default: {
        // handles click on city input field clear button.
        ((KeyboardEditText) activity.findCachedView(ViewIds.et_city)).setText("");
        return;
      }
    }
  }

  /**
   * The mode is fixed for each instance, so one class serves several views by being built with
   * different modes.
   */
  public EducationEstablishmentClickListener(EducationEstablishmentActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
