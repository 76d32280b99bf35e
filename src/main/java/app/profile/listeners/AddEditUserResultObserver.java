/*
 * Receives the live data updates for the add/edit user screen and restores the UI that was waiting
 * on them: every update hides the progress overlay and re-enables the add, delete and edit buttons
 * before anything else. With caseId 0 the value is read as an ErrorMsg whose code picks a notice
 * dialog, the old-version dialog, an app reset, a plain finish or a generic error dialog. With any
 * other caseId it is read as the saved User, whose id goes back to the caller with RESULT_OK
 * before the screen closes. The caseId must match the live data the observer is attached to,
 * because onChanged casts the value without checking.
 */
package app.profile.listeners;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import ui.ViewIds;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;

/**
 * Observes the results of AddEditUserActivity: caseId 0 receives an ErrorMsg,
 * any other value receives the saved User.
 */
public final class AddEditUserResultObserver
        implements Observer {

    /**
     * Decides how onChanged reads its value, 0 for ErrorMsg and anything else for User; a mismatch
     * with the observed live data fails with ClassCastException on the first non-null value.
     */
    public final int caseId;
    public final AddEditUserActivity activity;

    public AddEditUserResultObserver(
            AddEditUserActivity activity, int id) {
        this.caseId = id;
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object obj) {

        Intent intent;

        switch (this.caseId) {
            case 0:
                final AddEditUserActivity errorScreen = this.activity;
                final ErrorMsg it = (ErrorMsg) obj;
                PreconditionsUtil.checkNotNullParam(errorScreen, "this$0");
                RelativeLayout progressbar_user = (RelativeLayout)
                        errorScreen.findCachedView(ViewIds.progressbar_user);
                // The UI is restored before the null check below, so a null ErrorMsg still
                // unblocks the screen and then does nothing else.
                errorScreen.unBlockUI(progressbar_user);
                Button bt_add_user = (Button)
                        errorScreen.findCachedView(ViewIds.bt_add_user);
                bt_add_user.setEnabled(true);
                Button bt_delete_user = (Button)
                        errorScreen.findCachedView(ViewIds.bt_delete_user);
                bt_delete_user.setEnabled(true);
                Button bt_edit_user = (Button)
                        errorScreen.findCachedView(ViewIds.bt_edit_user);
                bt_edit_user.setEnabled(true);
                if (it != null) {
                    // Codes -2 and -1 show a notice dialog with a close button and pass the code
                    // along; 0 closes the screen; 5 and 9 hand off to the activity; any other code
                    // shows the message carried by the ErrorMsg.
                    switch (it.getCode()) {
                        case -2:
                            String retryTitle;
                            retryTitle = errorScreen.getString(R.string.try_again);
                            PreconditionsUtil.checkNotNullWithSuffix(retryTitle, "getString(R.string.try_again)");

                            String timeoutMessage;
                            timeoutMessage = errorScreen.getString(
                                    R.string.server_response_time_has_expired);
                            PreconditionsUtil.checkNotNullWithSuffix(
                                    timeoutMessage, "getString(R.string.serve\u2026esponse_time_has_expired)");

                            String timeoutClose;
                            timeoutClose = errorScreen.getString(R.string.close);
                            PreconditionsUtil.checkNotNullWithSuffix(
                                    timeoutClose, "getString(R.string.close)");

                            // Built from the try_again, server_response_time_has_expired and close
                            // strings, with null as the second argument and the code passed
                            // through.
                            errorScreen.showNoticeDialog(
                                    retryTitle, null, timeoutMessage,
                                    timeoutClose,
                                    it.getCode());
                            return;
                        case -1:
                            String sorryTitle;
                            sorryTitle = errorScreen.getString(
                                    R.string.sorry_for_the_inconvenience_try_again);
                            PreconditionsUtil.checkNotNullWithSuffix(sorryTitle,
                                    "getString(R.string.sorry…_inconvenience_try_again)");

                            String serverMessage;
                            serverMessage = errorScreen.getString(
                                    R.string.server_error_msg);
                            PreconditionsUtil.checkNotNullWithSuffix(
                                    serverMessage, "getString(R.string.server_error_msg)");

                            String serverClose;
                            serverClose = errorScreen.getString(
                                    R.string.close);
                            PreconditionsUtil.checkNotNullWithSuffix(
                                    serverClose, "getString(R.string.close)");

                            // Same dialog shape as code -2, but with the
                            // sorry_for_the_inconvenience_try_again title and the server_error_msg
                            // text.
                            errorScreen.showNoticeDialog(
                                    sorryTitle, null, serverMessage,
                                    serverClose,
                                    it.getCode());


                            return;
                        case 0:
                            // Code 0 closes the screen without calling setResult here, unlike the
                            // User branch, so the caller gets no RESULT_OK from this path.
                            errorScreen.finish();
                            return;
                        case 5:
                            errorScreen.showOldVersionDialog();
                            return;
                        case 9:
                            errorScreen.resetAppAndRestart();
                            return;
                        default:
                            // Unlisted codes, for example 3, use the text from getMsg together
                            // with the code, and the remaining dialog fields are left null.
                            BasedActivity.showErrorDialog(errorScreen, it.getMsg(),
                                    null,
                                    null,
                                    null, it.getCode(), 14);
                            return;
                    }
                }

                return;
            default:
                final AddEditUserActivity savedScreen = this.activity;
                User savedUser = (User) obj;
                PreconditionsUtil.checkNotNullParam(savedScreen, "this$0");
                RelativeLayout progressbar_user2 = (RelativeLayout)
                        savedScreen.findCachedView(ViewIds.progressbar_user);
                savedScreen.unBlockUI(progressbar_user2);
                Button bt_add_user2 = (Button)
                        savedScreen.findCachedView(ViewIds.bt_add_user);
                bt_add_user2.setEnabled(true);
                Button bt_delete_user2 = (Button)
                        savedScreen.findCachedView(ViewIds.bt_delete_user);
                bt_delete_user2.setEnabled(true);
                Button bt_edit_user2 = (Button)
                        savedScreen.findCachedView(ViewIds.bt_edit_user);
                bt_edit_user2.setEnabled(true);
                // The null check comes after the UI is unblocked, so a null value still restores
                // the buttons and then ends in an exception instead of a result.
                PreconditionsUtil.checkNotNullWithSuffix(savedUser, "it");
                intent = new Intent();
                // The caller reads the saved user's id from the userId extra; for an id of 42 it
                // gets resultCode -1, which is RESULT_OK, and userId 42.
                intent.putExtra("userId", savedUser.getId());
                savedScreen.setResult(-1, intent);
                savedScreen.finish();

        }

    }
}
