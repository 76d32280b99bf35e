/*
 * Handles the fill-data screen's results. Branch 0 takes an ActivationState after the activation
 * request, and any other branch takes an ErrorHolder after authorization. Both re-enable the
 * activate button and remove the progress overlay before looking at the value, and a null value
 * stops there. On success, branch 0 shows an info dialog wired to LogInByMailFillDataClickListener
 * branch 1, which moves on to code entry. On success, the other branch clears Glide's caches,
 * marks the next activity on the second login view model and replaces the task with MainActivity.
 * Errors go to handleError.
 */
package activation.ui;

import pl.bralenor.mka.imka.ui.MainActivity;
import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import app.dialog.InfoDialog;

import app.dispatch2.AppDispatchers;

import app.elvavo.login.ErrorHolder;
import app.elvavo.login.LoginViewModel;

import app.ui.PostJourneyBlock;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ActivationState;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity;

import views.ViewIds;

/**
 * Branch 0 observes the activation state, any other branch observes the authorization result.
 */
public final class LogInByMailFillDataResultHandler implements Observer {
    public final int branch;
    public final LogInByMailFillDataActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                LogInByMailFillDataActivity host = this.activity;
                ActivationState activationState = (ActivationState) obj;
                ((Button) host._$_findCachedViewById(ViewIds.bt_active)).setEnabled(true);
                RelativeLayout progressbar_view_fill_data = (RelativeLayout) host._$_findCachedViewById(ViewIds.progressbar_view_fill_data);
                host.unBlockUI(progressbar_view_fill_data);
                // A null state does nothing beyond restoring the UI.
                if (activationState != null) {
                    if (activationState.getErrorMsg().getCode() == 0) {
                        String string = host.getString(R.string.code_was_send);
                        String string2 = host.getString(R.string.code_was_send_info);
                        (host.customDialogClass = new InfoDialog(host, string, string2, new LogInByMailFillDataClickListener(host, 1), null, false, 48)).show();
                    } else {
                        // After the error is shown, the overlay is also hidden with visibility 8
                        // (View.GONE), on top of the unBlockUI call above.
                        host.handleError(activationState.getErrorMsg(), null);
                        RelativeLayout progressbar_view_fill_data2 = (RelativeLayout) host._$_findCachedViewById(ViewIds.progressbar_view_fill_data);
                        progressbar_view_fill_data2.setVisibility(8);
                    }
                }
                return;
            default:
                LogInByMailFillDataActivity host2 = this.activity;
                ErrorHolder it = (ErrorHolder) obj;
                ((Button) host2._$_findCachedViewById(ViewIds.bt_active)).setEnabled(true);
                RelativeLayout progressbar_view_fill_data3 = (RelativeLayout) host2._$_findCachedViewById(ViewIds.progressbar_view_fill_data);
                host2.unBlockUI(progressbar_view_fill_data3);
                // The UI has already been restored, so a null result simply ends here.
                if (it != null) {
                    if (it.errorMsg.getCode() == 0) {
                        // Glide's clearMemory must run on the main thread. The disk cache is
                        // cleared by LogInByMailFillDataCacheClearer on the IO dispatcher.
                        Glide.get(host2).clearMemory();
                        // The disk cache is cleared in the background
                        CoroutineLauncher.launch(GeneralUtils.coroutineScope(AppDispatchers.io), null, new PostJourneyBlock(new LogInByMailFillDataCacheClearer(host2, null), null), 3);
                        Intent intent = new Intent(host2, MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.setFlags(268468224);
                        ((LoginViewModel) host2.secondViewModel.getValue()).markNextActivity();
                        intent.putExtra("DISPLAY_START_ANIMATION", true);
                        // Starting MainActivity and then finishing this screen, with the
                        // task-clearing flags, leaves MainActivity as the root of the new task.
                        host2.startActivity(intent);
                        host2.finish();
                        return;
                    }
                    // A non-zero code keeps the user on this screen with the error shown.
                    host2.handleError(it.errorMsg, null);
                    return;
                }
                return;
        }
    }

    public LogInByMailFillDataResultHandler(LogInByMailFillDataActivity logInByMailFillDataActivity, int i) {
        this.branch = i;
        this.activity = logInByMailFillDataActivity;
    }
}
