/*
 * One-argument result callbacks for the My Data screen, chosen by a construction-time selector.
 * Selector 0 follows a payment email update: it lifts the progress overlay, copies the text
 * entered in the email dialog into the email field and dismisses the dialog. Any other selector
 * receives a Nip, fills the NIP field and mirrors the value into the view model's account.
 */
package app.payments;

import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.Nip;
import pl.bralenor.mka.imka.response.UpdatePaymentEmailResponse;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;

import app.ui.UiUtils;
import app.dialog.SingleEditDialog;
import views.ViewIds;
import kotlin.jvm.functions.Function1;
import lh.i_2;
import kotlin.Unit;

public final class MyDataResultHandler extends i_2 implements Function1 {
  public final int $r8$classId;
  public final MyDataActivity f$0;

  public MyDataResultHandler(MyDataActivity myDataActivity, int i) {
    super(1);
    this.$r8$classId = i;
    this.f$0 = myDataActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.$r8$classId) {
      case 0:
        // The response contents are not read; the new email text comes from the dialog instead.
        UpdatePaymentEmailResponse updatePaymentEmailResponse = (UpdatePaymentEmailResponse) obj;
        MyDataActivity myDataActivity = this.f$0;
        myDataActivity.unBlockUI((RelativeLayout) myDataActivity.findCachedViewById(ViewIds.progressbar));
        TextInputEditText textInputEditText = (TextInputEditText) this.f$0.findCachedViewById(ViewIds.edit_email_for_payment);
        SingleEditDialog singleEditDialog = this.f$0.emailDialog;
        // The text is taken from the dialog before it is dismissed on the next line; with no
        // dialog the field is set to null.
        textInputEditText.setText(singleEditDialog != null ? singleEditDialog.inputText : null);
        this.f$0.dismissEmailDialog();
        break;
      default:
        Nip nip = (Nip) obj;
        MyDataActivity myDataActivity2 = this.f$0;
        // This branch passes null to unBlockUI rather than the progress view used by the email
        // branch.
        myDataActivity2.unBlockUI(null);
        // A null NIP clears the field; a non-null one is shown after UiUtils.formatNip.
        if (nip.getNip() != null) {
          ((TextInputEditText) this.f$0.findCachedViewById(ViewIds.edit_nip)).setText(UiUtils.formatNip(nip.getNip()));
        } else {
          ((TextInputEditText) this.f$0.findCachedViewById(ViewIds.edit_nip)).setText("");
        }
        MyDataActivity myDataActivity3 = this.f$0;
        int i = MyDataActivity.$r8$clinit;
        Account account = myDataActivity3.getViewModel().account;
        // The account is updated only if one is loaded, and it receives the raw NIP, not the
        // formatted text.
        if (account != null) {
          account.setNip(nip.getNip());
          break;
        }
        break;
    }
    return Unit.INSTANCE;
  }
}
