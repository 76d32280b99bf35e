/*
 * Handles the insert-code screen's two results. Branch 0 takes an ActivationState after a code
 * request, and any other branch takes an ErrorHolder after authorization. Each path first
 * re-enables the authorization-code button and removes the progress overlay, even when the value
 * is null. A successful code request shows a non-cancelable info dialog saying the code was sent.
 * A successful authorization clears Glide's caches, marks the next activity on the login view
 * model and replaces the task with MainActivity. Non-zero codes go to handleError.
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
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;

import views.ViewIds;

/**
 * Branch 0 observes the activation state, any other branch observes the authorization result.
 */
public final class InsertCodeResultHandler implements Observer {
    public final int branch;
    public final InsertCodeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                InsertCodeActivity host = this.activity;
                ActivationState activationState = (ActivationState) obj;
                ((Button) host.findCachedViewById(ViewIds.bt_authorization_code)).setEnabled(true);
                RelativeLayout progressbar_insert_code = (RelativeLayout) host.findCachedViewById(ViewIds.progressbar_insert_code);
                host.unBlockUI(progressbar_insert_code);
                // A null state only restores the UI; no dialog and no error are shown.
                if (activationState != null) {
                    if (activationState.getErrorMsg().getCode() == 0) {
                        String string = host.getString(R.string.code_was_send);
                        String string2 = host.getString(R.string.code_was_send_info);
                        InfoDialog infoDialog = new InfoDialog(host, string, string2, null, null, true, 24);
                        // With cancelable false, back presses and outside touches do not dismiss
                        // the dialog.
                        infoDialog.setCancelable(false);
                        infoDialog.show();
                        return;
                    }
                    host.handleError(activationState.getErrorMsg(), null);
                    return;
                }
                return;
            default:
                InsertCodeActivity host2 = this.activity;
                ErrorHolder it = (ErrorHolder) obj;
                ((Button) host2.findCachedViewById(ViewIds.bt_authorization_code)).setEnabled(true);
                RelativeLayout progressbar_insert_code2 = (RelativeLayout) host2.findCachedViewById(ViewIds.progressbar_insert_code);
                host2.unBlockUI(progressbar_insert_code2);
                if (it != null) {
                    if (it.errorMsg.getCode() == 0) {
                        // Glide's clearMemory must run on the main thread, so it is done here. The
                        // disk part is handed to InsertCodeCacheClearer.
                        Glide.get(host2).clearMemory();
                        // The disk cache is cleared in the background
                        CoroutineLauncher.launch(GeneralUtils.coroutineScope(AppDispatchers.io), null, new PostJourneyBlock(new InsertCodeCacheClearer(host2, null), null), 3);
                        Intent intent = new Intent(host2, MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.setFlags(268468224);
                        intent.putExtra("DISPLAY_START_ANIMATION", true);
                        ((LoginViewModel) host2.mailViewModel.getValue()).markNextActivity();
                        // finish() after startActivity closes this screen. Together with the
                        // task-clearing flags, MainActivity becomes the root of a fresh task.
                        host2.startActivity(intent);
                        host2.finish();
                        return;
                    }
                    // A non-zero code leaves the user on this screen with the error shown.
                    host2.handleError(it.errorMsg, null);
                    return;
                }
                return;
        }
    }

    public InsertCodeResultHandler(InsertCodeActivity insertCodeActivity, int i) {
        this.branch = i;
        this.activity = insertCodeActivity;
    }
}
