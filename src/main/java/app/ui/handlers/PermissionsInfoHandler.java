/*
 * Supplies actions for DisplayApplicationPermissionsInfoActivity through a(), selected by mode.
 * Mode 0 obtains the activity-scoped PreferencesViewModel from the activity's factory. Any other
 * mode records in preferences that the permissions info was shown, then starts the full or light
 * login screen and finishes this one. The second path reads the view model through the activity's
 * viewModelLazy rather than building one itself.
 */
package app.ui.handlers;

import android.content.Intent;

import app.beacon.PreferencesViewModel;

import pl.bralenor.mka.imka.ui.DisplayApplicationPermissionsInfoActivity;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;

public final class PermissionsInfoHandler extends lh.i_2 implements kh.a_2 {
    public final DisplayApplicationPermissionsInfoActivity activity;
    public final int mode;

    public PermissionsInfoHandler(DisplayApplicationPermissionsInfoActivity displayApplicationPermissionsInfoActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = displayApplicationPermissionsInfoActivity;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                DisplayApplicationPermissionsInfoActivity displayApplicationPermissionsInfoActivity = this.activity;
                // Scoping the provider to the activity returns one PreferencesViewModel for the
                // activity's lifetime instead of a new one per call.
                return (PreferencesViewModel) new androidx.lifecycle.ViewModelProvider(displayApplicationPermissionsInfoActivity, displayApplicationPermissionsInfoActivity.getViewModelFactory()).get(PreferencesViewModel.class);
            default:
                DisplayApplicationPermissionsInfoActivity displayApplicationPermissionsInfoActivity2 = this.activity;
                ((PreferencesViewModel) displayApplicationPermissionsInfoActivity2.viewModelLazy.getValue()).preferences.edit().putBoolean("permissions_info", true).apply();
                // fullVersion picks the login activity. Both paths call finish(), so this screen
                // is not left on the back stack.
                if (displayApplicationPermissionsInfoActivity2.fullVersion) {
                    displayApplicationPermissionsInfoActivity2.startActivity(new Intent(displayApplicationPermissionsInfoActivity2, LoginImkaFullActivity.class));
                    displayApplicationPermissionsInfoActivity2.finish();
                } else {
                    displayApplicationPermissionsInfoActivity2.startActivity(new Intent(displayApplicationPermissionsInfoActivity2, LoginImkaLightActivity.class));
                    displayApplicationPermissionsInfoActivity2.finish();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
