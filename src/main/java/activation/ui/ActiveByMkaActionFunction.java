/*
 * Bundles the activation-by-MKA screen's no-argument actions into one Function0, and the branch
 * number set at construction picks which action runs. invoke() returns a view model built through
 * the activity's own factory for branches 0 and 1. For any other branch it runs perform() and
 * returns Unit. perform() finishes the screen for branch 2. For every other value it disables the
 * activate button and passes the login and password text to activateByMka.
 */
package activation.ui;

import android.widget.Button;

import app.activation.ActivationViewModel;
import app.elvavo.login.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import views.ViewIds;

/**
 * Branches 0 and 1 supply view models, branch 2 closes the screen and any other branch starts the activation.
 */
public final class ActiveByMkaActionFunction extends Lambda implements Function0 {
    /**
     * Set once in the constructor, so a given instance always takes the same path through invoke()
     * and perform().
     */
    public final int branch;
    public final ActiveByMKAActivity activity;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                BasedActivity basedActivity = this.activity;
                return (ActivationViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(ActivationViewModel.class);
            case 1:
                BasedActivity basedActivity2 = this.activity;
                return (LoginViewModel) new ViewModelProvider(basedActivity2, basedActivity2.getViewModelFactory()).get(LoginViewModel.class);
            case 2:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    /**
     * Can also be called directly. On a branch 0 or 1 instance it falls to the default case and
     * starts an activation.
     */
    public final void perform() {
        switch (this.branch) {
            case 2:
                this.activity.finish();
                return;
            default:
                ((Button) this.activity.findCachedView(ViewIds.bt_active)).setEnabled(false);
                ActiveByMKAActivity activeByMKAActivity = this.activity;
                // The button is disabled before the call so a second tap cannot start another
                // activation; ActiveByMkaResultHandler enables it again. String.valueOf turns a
                // null text into "null" rather than failing.
                activeByMKAActivity.activateByMka(String.valueOf(((KeyboardEditText) activeByMKAActivity.findCachedView(ViewIds.et_entry_login)).getText()), String.valueOf(((KeyboardEditText) this.activity.findCachedView(ViewIds.et_entry_password)).getText()));
                return;
        }
    }

    public ActiveByMkaActionFunction(ActiveByMKAActivity activeByMKAActivity, int i) {
        // super(0) records that the lambda takes zero arguments.
        super(0);
        this.branch = i;
        this.activity = activeByMKAActivity;
    }
}
