/*
 * Handles the taps on the add/edit user screen, with one fixed action per instance chosen by the
 * caseId given at construction: 0 dismisses the permission dialog and closes the screen, 1 and any
 * unlisted value only dismiss the dialog, 2 opens the profile icon sheet, and 3 sends the delete
 * request for the view model's selected user. The delete path blocks the UI and disables the
 * delete button before it enqueues a MultiModeCallback. The buttons are enabled again by
 * AddEditUserResultObserver when an ErrorMsg or a User reaches it. Instances share no state beyond
 * the activity they hold.
 */
package app.profile.listeners;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import api.ImkaApi;

import app.api.callback.MultiModeCallback;
import app.billing.RequestSigner;
import app.db.ProfileDao;
import app.db.UserDao;
import app.discount.sheet.ProfileIconSheet;
import app.profile.vm.DiscountViewModel;
import app.calrilor.ProfileDependencies;

import ui.ViewIds;

import network.NetworkChecker;

import org.json.JSONException;
import org.json.JSONObject;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;

import app.work.WorkUtils;

/**
 * Click handler for AddEditUserActivity; caseId selects the action.
 */
public final class AddEditUserClickListener implements View.OnClickListener {

    /**
     * Fixed for the instance's lifetime, so each button needs its own listener; values other than
     * 0 to 3 fall into the dismiss-only default.
     */
    public final int caseId;
    public final AddEditUserActivity activity;

    public AddEditUserClickListener(
            AddEditUserActivity activity, int id) {
        this.caseId = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.caseId) {
            case 0:
                final AddEditUserActivity closeScreen = this.activity;
                PreconditionsUtil.checkNotNullParam(closeScreen, "this$0");
                closeScreen.dismissPermissionDialog();
                // Same dismissal as case 1, followed by finish, so the screen closes without
                // setting a result here.
                closeScreen.finish();

                return;
            case 1:
                final BasedActivity dismissScreen = this.activity;
                PreconditionsUtil.checkNotNullParam(dismissScreen, "this$0");
                dismissScreen.dismissPermissionDialog();

                return;
            case 2:
                final AddEditUserActivity iconScreen = this.activity;
                PreconditionsUtil.checkNotNullParam(iconScreen, "this$0");
                // The TypedArray is not recycled here; it is handed to the sheet, with the
                // activity as both host and selection listener, so the sheet holds it from this
                // point.
                TypedArray icons = iconScreen.getResources().obtainTypedArray(R.array.user_icons);
                PreconditionsUtil.checkNotNullWithSuffix(icons, "resources.obtainTypedArray(R.array.user_icons)");
                ProfileIconSheet bottomSheetDialogFragment = new ProfileIconSheet();
                bottomSheetDialogFragment.activity = iconScreen;
                bottomSheetDialogFragment.listener = iconScreen;
                bottomSheetDialogFragment.userIconsArray = icons;
                bottomSheetDialogFragment.show(iconScreen.getSupportFragmentManager(), "edit");

                return;
            case 3:
                AddEditUserActivity deleteScreen = this.activity;
                PreconditionsUtil.checkNotNullParam(deleteScreen, "this$0");
                deleteScreen.dismissPermissionDialog();
                // Without network the handler returns right after the dialog is dismissed and
                // before any view is blocked, so the screen stays usable.
                if (!NetworkChecker.isNetworkAvailable(deleteScreen, false, false, 6)) {
                    return;
                }
                // A missing selected user also returns before blocking, so the progress overlay
                // and the disabled button appear only once a user is known.
                if (deleteScreen.getViewModel().selectedUser == null) {
                    return;
                }
                RelativeLayout progressbar_user = (RelativeLayout)
                        deleteScreen.findCachedView(ViewIds.progressbar_user);
                // From here the progress overlay is shown and the delete button disabled; nothing
                // in this listener undoes that, and the re-enabling shown is in
                // AddEditUserResultObserver.
                deleteScreen.blockUI(progressbar_user);
                Button bt_delete_user = (Button)
                        deleteScreen.findCachedView(ViewIds.bt_delete_user);
                bt_delete_user.setEnabled(false);
                final User u = deleteScreen.getViewModel().selectedUser;
                if (u != null) {
                    DiscountViewModel viewModel = deleteScreen.getViewModel();
                    AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                    // A null authorizeApplication ends in an exception from throwUninitialized,
                    // after the UI has already been blocked.
                    if (authorizeApplication == null) {
                        PreconditionsUtil.throwUninitialized("authorizeApplication");
                        throw null;
                    }
                    ImkaApi httpServices = viewModel.httpServices;
                    ProfileDependencies dependencies = viewModel.profileDependencies;
                    UserDao profileUserDao = dependencies.profileUserDao;
                    MutableLiveData errorMsg = viewModel.errorMsg;
                    ProfileDao profileDao = dependencies.profileDao;
                    // These checks end in an exception before any request is built if the view
                    // model's service, DAOs or error live data are missing.
                    PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
                    PreconditionsUtil.checkNotNullParam(profileUserDao, "profileUserDao");
                    PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
                    PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
                    // The request body is a one-field JSON object, for example
                    // {"profileUserId":42} for a numeric id of 42.
                    JSONObject userIdJson = new JSONObject();
                    try {
                        userIdJson.put("profileUserId", u.getId());
                    } catch (JSONException e) {
                        // A JSONException from put is rethrown unchanged as an unchecked throw, so
                        // onClick needs no throws clause.
                        throw sneakyThrow(e);
                    }
                    // The same body string goes both to buildAuthorizeUrl, with the default signer
                    // and the stringified keyComms, and to createApiCall, so any change to the
                    // body must be made before both calls or the URL and the sent body will
                    // differ.
                    String body = userIdJson.toString();
                    PreconditionsUtil.checkNotNullWithSuffix(body, "userIdJson.toString()");
                    RequestSigner signatureKind = RequestSigner.defaultInstance;
                    String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                    RequestName deleteProfileUser = RequestName.deleteProfileUser;
                    // The outcome is handled by MultiModeCallback, which is given the screen, the
                    // errorMsg live data, the user being deleted and both DAOs.
                    WorkUtils.createApiCall(authorizeApplication, deleteProfileUser, body,
                                    WorkUtils.buildAuthorizeUrl(authorizeApplication, signatureKind, deleteProfileUser, body, keyComms),
                                    httpServices)
                            .enqueue(new MultiModeCallback(deleteScreen, errorMsg, u, profileUserDao, profileDao, 6));
                }

                return;
            default:
                // Any caseId other than 0 to 3 behaves like case 1.
                final BasedActivity otherScreen = this.activity;
                PreconditionsUtil.checkNotNullParam(otherScreen, "this$0");
                otherScreen.dismissPermissionDialog();

        }

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception propagates as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
