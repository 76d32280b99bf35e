/*
 * Reacts to CICO settings results for the settings screen as a one-argument callback chosen by a
 * construction-time selector. Selector 0 takes loaded CICOSettings, stores them as the current
 * settings plus an edited copy, shows or hides the biometric label and settings panel by the
 * enabled flag, and refreshes the save button. Any other selector handles an ErrorMsg after
 * releasing the progress overlay.
 */
package app.payments;

import android.widget.RelativeLayout;
import android.widget.Switch;

import proto.pb_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.enum_.CustomerCICOAuthorizationTypeEnum;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;

import app.viewmodels.CICOSettingsViewModel;
import views.ViewIds;
import kotlin.jvm.functions.Function1;
import lh.i_2;
import kotlin.Unit;

public final class CICOSettingsResultHandler extends i_2 implements Function1 {
  public final int $r8$classId;
  public final CICOSettingsActivity f$0;

  public CICOSettingsResultHandler(CICOSettingsActivity cICOSettingsActivity, int i) {
    super(1);
    this.$r8$classId = i;
    this.f$0 = cICOSettingsActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    // Panel visibility, starting at 8 (View.GONE) and changed to 0 (View.VISIBLE) only when CICO
    // is enabled.
    int i = 8;
    switch (this.$r8$classId) {
      case 0:
        CICOSettings cICOSettings = (CICOSettings) obj;
        CICOSettingsActivity cICOSettingsActivity = this.f$0;
        int i2 = CICOSettingsActivity.$r8$clinit;
        CICOSettingsViewModel viewModel = cICOSettingsActivity.getViewModel();
        // Missing settings are replaced by a default with CICO off and authorization type NONE, so
        // the steps below never work on null.
        if (cICOSettings == null) {
          viewModel.getClass();
          cICOSettings = new CICOSettings(0, Boolean.FALSE, Integer.valueOf(CustomerCICOAuthorizationTypeEnum.NONE.getValue()), 1, null);
        }
        viewModel.currentSettings = cICOSettings;
        // Both settings fields are replaced on every load, so any earlier edits in editedSettings
        // are dropped.
        viewModel.editedSettings = viewModel.currentSettings.copy();
        // The label and panel are shown together when the enabled flag checks against
        // Boolean.TRUE; otherwise both are hidden.
        if (pb_2.c(this.f$0.getViewModel().currentSettings.getCicoEnabled(), Boolean.TRUE)) {
          this.f$0.findCachedViewById(ViewIds.tv_cico_biometric_authorization).setVisibility(0);
          i = 0;
        } else {
          this.f$0.findCachedViewById(ViewIds.tv_cico_biometric_authorization).setVisibility(8);
        }
        this.f$0.findCachedViewById(ViewIds.cico_settings).setVisibility(i);
        this.f$0.updateSaveButton();
        break;
      default:
        ErrorMsg errorMsg = (ErrorMsg) obj;
        CICOSettingsActivity cICOSettingsActivity2 = this.f$0;
        cICOSettingsActivity2.unBlockUI((RelativeLayout) cICOSettingsActivity2.findCachedViewById(ViewIds.progressbar));
        // Code 0 turns the CICO switch off and shows an update-app error dialog whose button,
        // listener selector 2, finishes the screen.
        if (errorMsg.getCode() == 0) {
          ((Switch) this.f$0.findCachedViewById(ViewIds.switch_cico)).setChecked(false);
          String string = this.f$0.getString(R.string.update_app_to_use_functionality);
          int code = errorMsg.getCode();
          CICOSettingsActivity cICOSettingsActivity4 = this.f$0;
          CICOSettingsClickListener clickListener = new CICOSettingsClickListener(cICOSettingsActivity4, 2);
          pb_2.j(string, "getString(R.string.updat…app_to_use_functionality)");
          BasedActivity.showErrorDialog(cICOSettingsActivity4, string, clickListener, null, null, code, 12);
        }
        CICOSettingsActivity cICOSettingsActivity3 = this.f$0;
        // Every error, code 0 included, is also passed to handleError with listener selector 3,
        // which dismisses the notice dialog and finishes.
        cICOSettingsActivity3.handleError(errorMsg, new CICOSettingsClickListener(cICOSettingsActivity3, 3));
        break;
    }
    return Unit.INSTANCE;
  }
}
