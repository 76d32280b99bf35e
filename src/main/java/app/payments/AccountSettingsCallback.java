/*
 * Handles results delivered to the account settings screen as a one-argument callback whose branch
 * is picked by an integer selector fixed at construction. Selector 0 stores a received Account in
 * the view model and refreshes the upgrade control and account info. Selector 1 reacts to a closed
 * account by unblocking the UI, dismissing the permission dialog and showing an info dialog.
 * Selector 2 opens purchase history, and any other value treats the argument as an ErrorMsg and
 * dispatches on its code. The error path shares the view model's sending flag with the screen:
 * with no send in progress, failures flip the profile switch back, and code 0 either ends a send
 * or, with the switch on, requests profiles and profile users.
 */
package app.payments;

import app.work.WorkUtils;

import android.app.Dialog;
import android.widget.RelativeLayout;
import android.widget.Switch;


import proto.pb_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.response.CloseAccountResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;

import app.api.callback.RequestFactory;
import app.viewmodels.EnableProfilesViewModel;
import app.billing.RequestSigner;
import app.ticketing.BaseAccountRepository;
import app.account.AccountDataStore;
import app.vision.RequestSender;
import views.ViewIds;
import kotlin.jvm.functions.Function1;
import lh.i_2;
import kotlin.Unit;

public final class AccountSettingsCallback extends i_2 implements Function1 {
  /**
   * Selects which branch invoke runs; 0, 1 and 2 have their own branches and every other value
   * goes to the error branch.
   */
  public final int $r8$classId;
  /**
   * Screen whose view model, cached views and dialogs each branch reads or updates.
   */
  public final AccountSettingsActivity f$0;

  public AccountSettingsCallback(AccountSettingsActivity accountSettingsActivity, int i) {
    super(1);
    this.$r8$classId = i;
    this.f$0 = accountSettingsActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.$r8$classId) {
      case 0:
        Account account = (Account) obj;
        // A null account is ignored and the screen is left unchanged, but Unit is still returned.
        if (account != null) {
          AccountSettingsActivity accountSettingsActivity = this.f$0;
          int i2 = AccountSettingsActivity.defaultMode;
          accountSettingsActivity.getViewModel().account = account;
          this.f$0.updateUpgradeVisibility();
          String photo = account.getPhoto();
          this.f$0.getViewModel().getClass();
          // showAccountInfo runs only when pb_2.c(photo, null) returns false; otherwise the
          // account is stored but its info is not redrawn here.
          if (!pb_2.c(photo, null)) {
            this.f$0.showAccountInfo(account);
          }
        }
        return Unit.INSTANCE;
      case 1:
        CloseAccountResponse closeAccountResponse = (CloseAccountResponse) obj;
        AccountSettingsActivity accountSettingsActivity2 = this.f$0;
        int i3 = ViewIds.progressbar;
        // The progress overlay is released before the permission dialog is dismissed and the info
        // dialog is shown.
        accountSettingsActivity2.unBlockUI((RelativeLayout) accountSettingsActivity2.findCachedView(i3));
        Dialog dialog = this.f$0.permissionDialog;
        // The permission dialog field may be null, so it is dismissed only when it exists.
        if (dialog != null) {
          dialog.dismiss();
        }
        AccountSettingsActivity accountSettingsActivity3 = this.f$0;
        String string = accountSettingsActivity3.getString(R.string.close_account);
        pb_2.j(string, "getString(R.string.close_account)");
        String string2 = this.f$0.getString(R.string.close_account_info);
        pb_2.j(string2, "getString(R.string.close_account_info)");
        AccountSettingsActivity accountSettingsActivity4 = this.f$0;
        // The dialog's button uses the understand label and is wired to SettingsClickListener with
        // selector 8.
        accountSettingsActivity3.showInfoDialog(accountSettingsActivity3, string, string2, new SettingsClickListener(accountSettingsActivity4, 8), accountSettingsActivity4.getString(R.string.understand));
        return Unit.INSTANCE;
      case 2:
        // The Boolean value is never read; any emission lifts the overlay and opens purchase
        // history.
        Boolean bool = (Boolean) obj;
        AccountSettingsActivity accountSettingsActivity5 = this.f$0;
        accountSettingsActivity5.unBlockUI((RelativeLayout) accountSettingsActivity5.findCachedView(ViewIds.progressbar));
        this.f$0.startActivityOf(PurchaseHistoryActivity.class);
        return Unit.INSTANCE;
      default:
        ErrorMsg errorMsg = (ErrorMsg) obj;
        AccountSettingsActivity accountSettingsActivity6 = this.f$0;
        accountSettingsActivity6.unBlockUI((RelativeLayout) accountSettingsActivity6.findCachedView(ViewIds.progressbar));
        // Codes -2, -1, 0, 5 and 9 have their own handling; any other code shows the ErrorMsg text
        // in an error dialog after the same switch revert.
        switch (errorMsg.getCode()) {
          case -2:
            // With no send in progress the profile switch is set to the opposite of its current
            // state; its listener is removed during setChecked so the change does not call the
            // activity's handler, then reattached.
            if (!this.f$0.getViewModel().sending) {
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(null);
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setChecked(!((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).isChecked());
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(this.f$0);
            }
            AccountSettingsActivity accountSettingsActivity7 = this.f$0;
            String string3 = accountSettingsActivity7.getString(R.string.try_again);
            pb_2.j(string3, "getString(R.string.try_again)");
            String string4 = this.f$0.getString(R.string.server_response_time_has_expired);
            pb_2.j(string4, "getString(R.string.serve…esponse_time_has_expired)");
            // Code -2 shows a try-again notice with the expired-response text, and the error code
            // is passed on to the dialog.
            accountSettingsActivity7.showNoticeDialog(string3, null, string4, this.f$0.getString(R.string.close), errorMsg.getCode());
            return Unit.INSTANCE;
          // Code -1 reverts the switch the same way and shows the generic server error notice.
          case -1:
            if (!this.f$0.getViewModel().sending) {
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(null);
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setChecked(!((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).isChecked());
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(this.f$0);
            }
            AccountSettingsActivity accountSettingsActivity8 = this.f$0;
            String string5 = accountSettingsActivity8.getString(R.string.sorry_for_the_inconvenience_try_again);
            pb_2.j(string5, "getString(R.string.sorry…_inconvenience_try_again)");
            String string6 = this.f$0.getString(R.string.server_error_msg);
            pb_2.j(string6, "getString(R.string.server_error_msg)");
            accountSettingsActivity8.showNoticeDialog(string5, null, string6, this.f$0.getString(R.string.close), errorMsg.getCode());
            return Unit.INSTANCE;
          // Code 0 with sending set ends a send: the stored account, if any, is shown again and
          // the flag cleared, so a later code 0 takes the other branch.
          case 0:
            if (this.f$0.getViewModel().sending) {
              Account account2 = this.f$0.getViewModel().account;
              if (account2 != null) {
                this.f$0.showAccountInfo(account2);
              }
              this.f$0.getViewModel().sending = false;
            } else if (((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).isChecked()) {
              EnableProfilesViewModel viewModel = this.f$0.getViewModel();
              AccountSettingsActivity context = this.f$0;
              viewModel.getClass();
              pb_2.k(context, "context");
              RequestName requestName = RequestName.getProfiles;
              Request request = RequestFactory.buildRequest(requestName, "{}", String.valueOf(viewModel.authorizeApplication.getCardId()), WorkUtils.buildAuthorizeUrl(viewModel.authorizeApplication, RequestSigner.defaultInstance, requestName, "{}", String.valueOf(viewModel.authorizeApplication.getKeyComms())));
              BaseAccountRepository accountRepository = viewModel.accountSettingsRepository;
              RequestSender.sendRequest(viewModel.httpServices, request, context, accountRepository.profileDao, accountRepository.sharedPreferences, requestName, null);
              RequestName requestName2 = RequestName.getProfileUsers;
              Request request2 = RequestFactory.buildRequest(requestName2, "{}", String.valueOf(viewModel.authorizeApplication.getCardId()), WorkUtils.buildAuthorizeUrl(viewModel.authorizeApplication, RequestSigner.defaultInstance, requestName2, "{}", String.valueOf(viewModel.authorizeApplication.getKeyComms())));
              AccountDataStore accountDataStore = viewModel.accountSettingsRepository;
              RequestSender.sendRequestForUsers(viewModel.httpServices, request2, context, accountDataStore.userDao, accountDataStore.sharedPreferences, requestName2, null);
            }
            return Unit.INSTANCE;
          // Code 5 breaks out of the switch to the shared tail below, which reverts the switch and
          // shows the old-version dialog.
          case 5:
            break;
          case 9:
            // Code 9 resets the app and restarts it without touching the switch or showing a
            // dialog.
            this.f$0.resetAppAndRestart();
            return Unit.INSTANCE;
          default:
            if (!this.f$0.getViewModel().sending) {
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(null);
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setChecked(!((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).isChecked());
              ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(this.f$0);
            }
            this.f$0.showErrorDialog(errorMsg.getMsg(), null, this.f$0.getString(R.string.error), this.f$0.getString(R.string.ok), errorMsg.getCode());
            return Unit.INSTANCE;
        }
        if (!this.f$0.getViewModel().sending) {
          ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(null);
          ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setChecked(!((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).isChecked());
          ((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).setOnCheckedChangeListener(this.f$0);
        }
        this.f$0.showOldVersionDialog();
        return Unit.INSTANCE;
    }
  }
}
