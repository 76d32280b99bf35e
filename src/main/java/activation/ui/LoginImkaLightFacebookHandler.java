package activation.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;

import views.ViewIds;

/**
 * Restores the Facebook login button and its progress indicator on the LoginImkaLightActivity it
 * was built with.
 */
public final class LoginImkaLightFacebookHandler implements FacebookCallback<LoginResult> {

    public LoginImkaLightFacebookHandler(LoginImkaLightActivity activity) {
        this.activity = activity;
    }

    /**
     * Resets Facebook login button state and progress indicator
     */
    public final void resetFacebookLoginUi() {
        ((Button) activity._$_findCachedViewById(ViewIds.btn_authorize_by_facebook)).setEnabled(true);
        RelativeLayout viewById = (RelativeLayout) activity._$_findCachedViewById(ViewIds.progressbar_facebook);
        viewById.setVisibility(View.GONE);
        activity.unBlockUI(viewById);
    }

    /**
     * Resets Facebook login button state and progress indicator after a failed login.
     *
     * @param result Facebook login outcome.
     */
    public final void onFacebookResult(FacebookException result) {
        ((Button) activity._$_findCachedViewById(ViewIds.btn_authorize_by_facebook)).setEnabled(true);
        // The result is never read, so every outcome re-enables the button and hides the progress
        // bar, exactly as resetFacebookLoginUi does.
        RelativeLayout viewById = (RelativeLayout) activity._$_findCachedViewById(ViewIds.progressbar_facebook);
        viewById.setVisibility(View.GONE);
        activity.unBlockUI(viewById);
    }

    public final LoginImkaLightActivity activity;

    /** A completed sign-in: the account's profile is loaded, and the screen goes on from it. */
    @Override
    public void onSuccess(LoginResult result) {
        UiUtils.loadFacebookProfile(activity, activity.getViewModel().bus);
    }

    @Override
    public void onCancel() {
        resetFacebookLoginUi();
    }

    @Override
    public void onError(FacebookException error) {
        onFacebookResult(error);
    }
}
