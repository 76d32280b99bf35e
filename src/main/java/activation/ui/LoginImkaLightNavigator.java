/*
 * Bundles the login screen's no-argument actions into one Function0, and the branch number fixes
 * what it does. invoke() returns the FacebookViewModel from the activity's factory for branch 0.
 * For any other branch it calls navigate() and returns Unit. navigate() finishes the screen for 1,
 * opens activation by MKA for 2 and activation by mail for 3. Any other value starts the Facebook
 * login.
 */
package activation.ui;

import android.content.Intent;

import app.activation.FacebookViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;

/**
 * Branch 0 supplies the view model, the other branches navigate away from the login screen.
 */
public final class LoginImkaLightNavigator extends Lambda implements Function0 {
    /**
     * Set once in the constructor, so each instance always performs the same action.
     */
    public final int branch;
    public final LoginImkaLightActivity activity;

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                BasedActivity basedActivity = this.activity;
                return (FacebookViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(FacebookViewModel.class);
            case 1:
                navigate();
                return Unit.INSTANCE;
            case 2:
                navigate();
                return Unit.INSTANCE;
            case 3:
                navigate();
                return Unit.INSTANCE;
            default:
                navigate();
                return Unit.INSTANCE;
        }
    }

    /**
     * Branch 0 has no case here. A branch 0 instance calling navigate() directly would land in the
     * default case and start the Facebook login.
     */
    public final void navigate() {
        switch (this.branch) {
            case 1:
                this.activity.finish();
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, ActiveByMKAActivity.class));
                return;
            case 3:
                this.activity.startActivity(new Intent(this.activity, ActiveByMailActivity.class));
                return;
            default:
                // Values above 3, and negative ones, all reach this case.
                LoginImkaLightActivity.loginWithFacebook(this.activity);
                return;
        }
    }

    public LoginImkaLightNavigator(LoginImkaLightActivity loginImkaLightActivity, int i) {
        // super(0) records that the lambda takes zero arguments.
        super(0);
        this.branch = i;
        this.activity = loginImkaLightActivity;
    }
}
