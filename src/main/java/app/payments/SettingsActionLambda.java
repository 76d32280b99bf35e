/*
 * Runs one action of the account settings screen, chosen by an index fixed at construction, so a
 * single class can serve as many callbacks. produce() either returns the screen's
 * EnableProfilesViewModel or calls runAction() and returns Unit. Most actions start another
 * activity, some with extras taken from the view model. Others request the camera permission, show
 * log-out or delete-account dialogs whose buttons are SettingsClickListener instances, open the
 * store page, or start application authorization. The dialogs are kept in the activity's
 * permissionDialog and helper fields, which is where SettingsClickListener finds them to dismiss
 * them.
 */
package app.payments;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RelativeLayout;

import proto.PreconditionsUtil;

import kotlin.Unit;

import functions.Producer;
import kotlin.jvm.internal.Lambda;

import network.NetworkChecker;

import views.ViewIds;

import androidx.lifecycle.ViewModelProvider;
import app.dialog.DeleteProfileDialog;
import app.dialog.InfoDialog;
import app.storage.AuthorizeApplicationDao2;
import app.viewmodels.EnableProfilesViewModel;
import app.vision.ApplicationAuthorizer;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.LoyaltyProgramActivity;
import pl.bralenor.mka.imka.ui.MoveToFullVersionActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;

public final class SettingsActionLambda extends Lambda implements Producer {

    // Case 0 creates the view model; every other case runs a settings action.
    public final int caseIndex;
    /**
     * Every case acts on this activity, and several read flags or objects from its
     * EnableProfilesViewModel.
     */
    public final AccountSettingsActivity activity;

    @Override
    public final Object produce() {
        switch (caseIndex) {
            case 0:
                BasedActivity activity = this.activity;
                // ViewModelProvider keyed on the activity hands back the same
                // EnableProfilesViewModel on later calls while the activity's store lives, using
                // the activity's factory only to create it the first time.
                return (EnableProfilesViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(EnableProfilesViewModel.class);
            default:
                // runAction() has no case 0 of its own; if it were called directly with index 0 it
                // would fall to its default branch.
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        switch (caseIndex) {
            case 1: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.startActivityOf(MyDataActivity.class);
            }
            break;
            case 2: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                // LoyaltyProgramActivity receives the view model's current account under the
                // "account" extra.
                Intent intent = new Intent(activity, (Class<?>) LoyaltyProgramActivity.class);
                intent.putExtra("account", activity.getViewModel().account);
                activity.startActivity(intent);
            }
            break;
            case 3: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.startActivityOf(PaymentMethodsActivity.class);
            }
            break;
            case 4: {
                AccountSettingsActivity activity = this.activity;
                // Ask for the camera permission first; open the camera once it is granted.
                if (activity.checkSelfPermission("android.permission.CAMERA") != 0) {
                    // The permission result comes back to the activity's permission-result
                    // callback carrying this request code; no camera is opened on this path.
                    activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 1048);
                } else {
                    activity.openPictureChooser(true);
                }
            }
            break;
            case 5: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                Intent intent = new Intent(activity, (Class<?>) CICOSettingsActivity.class);
                intent.putExtra("cico_start", activity.getViewModel().profilesEnabled);
                activity.startActivity(intent);
            }
            break;
            case 6: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                Intent intent = new Intent(activity, (Class<?>) OnBoardingActivity.class);
                // Cases 6 and 7 open the same OnBoardingActivity and differ only in the "type"
                // extra: 3 here, 1 in case 7.
                intent.putExtra("type", 3);
                activity.startActivity(intent);
            }
            break;
            case 7: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                Intent intent = new Intent(activity, (Class<?>) OnBoardingActivity.class);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
            }
            break;
            case 8:
                // Case 8 simply closes the settings screen.
                activity.finish();
                break;
            case 9: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                // Listener index 5 only dismisses permissionDialog. Listener index 6 performs the
                // log-out: it clears the cache, writes the next-activity preference, posts a
                // LogOutEvent and restarts at ChooseVersionApplicationActivity.
                SettingsClickListener settingsClickListener = new SettingsClickListener(activity, 5);
                SettingsClickListener settingsClickListener2 = new SettingsClickListener(activity, 6);
                String string = activity.getString(R.string.do_you_want_log_out);
                PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.do_you_want_log_out)");
                // The explanation text depends on the view model's light flag: log_out_info_light
                // when it is set, log_out_info otherwise.
                String string2 = activity.getString(activity.getViewModel().light ? R.string.log_out_info_light : R.string.log_out_info);
                PreconditionsUtil.checkNotNullWithSuffix(string2, "if (accountSettingsViewM…_out_info)\n\n            }");
                String string3 = activity.getString(R.string.stay_in_app);
                PreconditionsUtil.checkNotNullWithSuffix(string3, "getString(R.string.stay_in_app)");
                // The dialog built from these four strings is assigned to permissionDialog before
                // show() is called, so the reference already exists when either listener dismisses
                // it.
                String string4 = activity.getString(R.string.log_out);
                PreconditionsUtil.checkNotNullWithSuffix(string4, "getString(R.string.log_out)");
                (activity.permissionDialog = new DeleteProfileDialog(activity, settingsClickListener, settingsClickListener2, string, string2, string3, string4, 128)).show();
            }
            break;
            case 10: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                // With light set, a confirmation dialog appears: listener 0 only dismisses it,
                // while listener 1 dismisses it, sets pinRequired and asks for the PIN. Otherwise
                // only an informational dialog is shown.
                if (activity.getViewModel().light) {
                    SettingsClickListener settingsClickListener3 = new SettingsClickListener(activity, 0);
                    SettingsClickListener settingsClickListener4 = new SettingsClickListener(activity, 1);
                    String string5 = activity.getString(R.string.do_you_want_delete_account);
                    PreconditionsUtil.checkNotNullWithSuffix(string5, "getString(R.string.do_you_want_delete_account)");
                    String string6 = activity.getString(R.string.delete_account_info);
                    PreconditionsUtil.checkNotNullWithSuffix(string6, "getString(R.string.delete_account_info)");
                    String string7 = activity.getString(R.string.not_delete_account);
                    PreconditionsUtil.checkNotNullWithSuffix(string7, "getString(R.string.not_delete_account)");
                    String string8 = activity.getString(R.string.delete_account);
                    PreconditionsUtil.checkNotNullWithSuffix(string8, "getString(R.string.delete_account)");
                    (activity.permissionDialog = new DeleteProfileDialog(activity, settingsClickListener3, settingsClickListener4, string5, string6, string7, string8, 128)).show();
                } else {
                    String string9 = activity.getString(R.string.deleting_account);
                    PreconditionsUtil.checkNotNullWithSuffix(string9, "getString(R.string.deleting_account)");
                    String string10 = activity.getString(R.string.deleting_account_info);
                    PreconditionsUtil.checkNotNullWithSuffix(string10, "getString(R.string.deleting_account_info)");
                    // Listener 7 dismisses helper and raises a lateinit error when helper is null,
                    // so the next statement must assign helper before show() makes its button
                    // clickable.
                    SettingsClickListener settingsClickListener5 = new SettingsClickListener(activity, 7);
                    String string11 = activity.getString(R.string.understand);
                    PreconditionsUtil.checkNotNullWithSuffix(string11, "getString(R.string.understand)");
                    (activity.helper = new InfoDialog(activity, string9, string10, settingsClickListener5, string11, false, 32)).show();
                }
            }
            break;
            case 11: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                Intent intent = new Intent(activity, (Class<?>) ApplicationInformationActivity.class);
                intent.putExtra("account", activity.getViewModel().account);
                // ApplicationInformationActivity gets both the account and the
                // authorizeApplication object from the view model.
                intent.putExtra("authorizeApplication", activity.getViewModel().authorizeApplication);
                activity.startActivity(intent);
            }
            break;
            case 12: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.startActivityOf(MoveToFullVersionActivity.class);
            }
            break;
            case 13: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.startActivityOf(BillingSettingsActivity.class);
            }
            break;
            case 14: {
                BasedActivity activity = this.activity;
                // dialogHelper can be null, so it is dismissed only when set, and the store page
                // is opened afterwards in either case.
                Dialog dialog = activity.dialogHelper;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.openPlayStore();
            }
            break;
            case 15: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.startActivityOf(NotificationsSettingsActivity.class);
            }
            break;
            // Every index not matched above lands here, including negative values and anything
            // above 15.
            default: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                // With a connection, the progress overlay blocks the UI and authorization starts.
                // Without one, purchase history opens directly and no authorization is attempted.
                if (NetworkChecker.isConnected(activity, false, false, 4)) {
                    activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
                    EnableProfilesViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    // The store's authorizeApplicationDao is cast to AuthorizeApplicationDao2, so
                    // it must hold that implementation or a ClassCastException follows. The view
                    // model's pinResult and loadingState are handed over for the authorizer to
                    // report into.
                    ApplicationAuthorizer.authorize(((AuthorizeApplicationDao2) viewModel.accountSettingsRepository.authorizeApplicationDao).getApplication(0), viewModel.httpServices, viewModel.accountSettingsRepository.purchaseHistoryDao, activity, viewModel.accountSettingsRepository.sharedPreferences, viewModel.pinResult, viewModel.loadingState);
                } else {
                    activity.startActivityOf(PurchaseHistoryActivity.class);
                }
            }
            break;
        }
    }

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero, matching produce(), which takes no
     * arguments.
     */
    public SettingsActionLambda(AccountSettingsActivity activity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = activity;
    }
}
