/*
 * Packs OperatorTypeSelectionActivity actions into one Kotlin zero-argument function, chosen by
 * mode. Mode 0 returns the activity's CdmWizardViewModel from a ViewModelProvider. Mode 1 finishes
 * the activity, and any other mode opens the profile list dialog with that view model, passing the
 * activity twice.
 */
package app.wizard.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import androidx.lifecycle.ViewModelProvider;
import app.stops.wizard.CdmWizardViewModel;

/**
 * Call-back definitions for {@link OperatorTypeSelectionActivity}.
 * Mode 0 provides the view model, the other modes run {@link #execute()}.
 */
public final class OperatorTypeSelectionTask extends Lambda implements Function0 {

  public final int mode;
  public final OperatorTypeSelectionActivity activity;

  public OperatorTypeSelectionTask(OperatorTypeSelectionActivity activity, int mode) {
    super(0);
    this.mode = mode;
    this.activity = activity;
  }

  /**
   * Mode 0 returns the CdmWizardViewModel. Other modes run execute() and return
   * Unit.INSTANCE.
   */
  @Override
  public final Object invoke() {
    // Only mode 0 yields a meaningful value; other modes return Unit after their side effect.
    switch (mode) {
      case 0: {
        BasedActivity activity = this.activity;
        return (CdmWizardViewModel) new ViewModelProvider(
            activity,
            activity.getViewModelFactory()
        ).get(CdmWizardViewModel.class);
      }
      default:
        execute();
        return Unit.INSTANCE;
    }
  }

  public final void execute() {
    switch (mode) {
      case 1: {
        Activity activity = this.activity;
        activity.finish();
        return;
      }
      default: {
        // Covers every mode except 1, including 0 when execute is called directly, so a direct
        // call with mode 0 opens the dialog.
        OperatorTypeSelectionActivity activity = this.activity;
        CdmWizardViewModel viewModel = activity.getViewModel();
        activity.showProfileListDialog(viewModel, this.activity, this.activity);
        return;
      }
    }
  }
}
