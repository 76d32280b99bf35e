/*
 * Handles button clicks on the account settings screen's dialogs, with the action chosen by an
 * index fixed at construction. SettingsActionLambda builds these listeners with indices 0, 1, 5, 6
 * and 7 for its log-out and delete-account dialogs. Indices 2, 3 and 4 drive the profile switch
 * and the PIN dialog. Each action works through fields of AccountSettingsActivity
 * (permissionDialog, helper, dialogHelper or errorDialog) and dismisses the dialog stored there.
 * Some then change view model state, ask for a PIN or log the user out.
 */
package app.payments;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import proto.PreconditionsUtil;

import views.ViewIds;

import app.account.AccountDataStore;
import app.error.LogOutEvent;
import app.holder.ServiceRegistry;
import app.viewmodels.EnableProfilesViewModel;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {

    // Selects which dialog button action this listener performs.
    public final int caseIndex;
    /**
     * All actions read the dialogs, views and view model they touch from this activity when
     * clicked, not when constructed.
     */
    public final AccountSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                // Index 0 is the cancel button of the light delete-account confirmation; it only
                // closes that dialog and tolerates a null field.
                Dialog permissionDialog = activity.permissionDialog;
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                break;
            }
            case 1: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                Dialog permissionDialog = activity.permissionDialog;
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                // Unlike index 3, this sets pinRequired on the view model before showing the same
                // PIN dialog for authorizing a change.
                activity.getViewModel().pinRequired = true;
                activity.showPinDialog(activity.getViewModel().authorizeApplication, activity, activity, activity.getString(R.string.pin_tittle_authorize_change), activity.getString(R.string.pin_info_authorize_change));
                break;
            }
            case 2: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                // The switch listener is removed while setChecked(false) runs and restored
                // afterwards, because setChecked otherwise calls the activity's own checked-change
                // handler again.
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                ((Switch) activity.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(null);
                ((Switch) activity.findCachedView(ViewIds.switch_profile)).setChecked(false);
                ((Switch) activity.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(activity);
                // Profiles are disabled through the view model while the progress overlay blocks
                // the UI, and only then is the dialog in dialogHelper closed.
                activity.getViewModel().enableProfiles(activity, null, false, false);
                activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
                Dialog dialogHelper = activity.dialogHelper;
                if (dialogHelper != null) {
                    dialogHelper.dismiss();
                }
                break;
            }
            case 3: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                activity.showPinDialog(activity.getViewModel().authorizeApplication, activity, activity, activity.getString(R.string.pin_tittle_authorize_change), activity.getString(R.string.pin_info_authorize_change));
                break;
            }
            case 4: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                // Uses the same detach, set and reattach pattern as index 2, but it puts the
                // switch back to checked. It only closes dialogHelper and makes no view model
                // call.
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                ((Switch) activity.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(null);
                ((Switch) activity.findCachedView(ViewIds.switch_profile)).setChecked(true);
                ((Switch) activity.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(activity);
                Dialog dialogHelper = activity.dialogHelper;
                if (dialogHelper != null) {
                    dialogHelper.dismiss();
                }
                break;
            }
            case 5: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                Dialog permissionDialog = activity.permissionDialog;
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                break;
            }
            case 6: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                // Log-out order: clear the cache and write 1 under "getNextActivity" with apply(),
                // which saves asynchronously. Then post a LogOutEvent through the bus's events via
                // onNext and close the dialog. Finally start ChooseVersionApplicationActivity with
                // "log_out" set to true, and call finishAffinity() so the activities of this task
                // beneath the current one also close.
                EnableProfilesViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                AccountDataStore dataStore = viewModel.accountSettingsRepository;
                dataStore.getClass();
                dataStore.startClearingCache(activity);
                dataStore.sharedPreferences.edit().putInt("getNextActivity", 1).apply();
                ServiceRegistry serviceRegistry = viewModel.bus;
                LogOutEvent logOutEvent = new LogOutEvent();
                serviceRegistry.events.onNext(logOutEvent);
                Dialog permissionDialog = activity.permissionDialog;
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                Intent intent = new Intent(activity, (Class<?>) ChooseVersionApplicationActivity.class);
                intent.addFlags(67108864);
                intent.putExtra("log_out", true);
                activity.startActivity(intent);
                activity.finishAffinity();
                break;
            }
            case 7: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                // helper has to be assigned before this runs; SettingsActionLambda index 10 does
                // that before showing the info dialog. A null value goes to throwLateinitError and
                // then throw null, so this branch never completes normally.
                Dialog customDialogClass = activity.helper;
                if (customDialogClass != null) {
                    customDialogClass.dismiss();
                    break;
                } else {
                    PreconditionsUtil.throwLateinitError("customDialogClass");
                    throw null;
                }
            }
            // Every index not matched above, including negative values, dismisses the base
            // activity's errorDialog when it is set.
            default: {
                BasedActivity activity = this.activity;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                Dialog errorDialog = activity.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                    break;
                }
                break;
            }
        }
    }

    /**
     * The index is not range-checked; any value outside 0 to 7 is accepted and takes the default
     * branch.
     */
    public SettingsClickListener(AccountSettingsActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }
}
