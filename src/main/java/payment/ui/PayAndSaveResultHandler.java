/*
 * A one-argument Kotlin callback for the results of the PayAndSaveActivity payment steps; the
 * variant fixed at construction sets what invoke casts its argument to. Variant 0 expects a
 * BuyProduct, 2 a BuyProductResponse, 3 an AddPaymentCardResponse, 4 a PayWithCardResponse, and 1
 * or any value outside 0 to 4 an UpdatePaymentEmailResponse. Variants other than 0 first unblock
 * the UI by passing the progress bar layout to unBlockUI. They then store a value in the
 * activity's PayWithCardViewModel and call submitPayment, or show a dialog. Each path that
 * completes returns Unit.INSTANCE.
 */
package payment.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import app.beacon.PayWithCardViewModel;

import app.dialog.InfoDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.AddPaymentCardData;
import pl.bralenor.mka.imka.response.AddPaymentCardResponse;
import pl.bralenor.mka.imka.response.PayWithCardResponse;
import pl.bralenor.mka.imka.response.UpdatePaymentEmailResponse;
import pl.bralenor.mka.imka.response.wizard.BuyProduct;
import pl.bralenor.mka.imka.response.wizard.BuyProductResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;

import views.ViewIds;

public final class PayAndSaveResultHandler extends Lambda implements Function1 {
   public final PayAndSaveActivity activity;
   public final int variant;

   public PayAndSaveResultHandler(PayAndSaveActivity activity, int variant) {
      super(1);
      this.variant = variant;
      this.activity = activity;
   }

   /**
    * Variant 1 also closes the email dialog; every other variant only unblocks the progress bar,
    * so the default branch of invoke, which also comes here, does no more than that.
    */
   public final void unblockAndRefresh() {
      switch (this.variant) {
         case 1: {
            PayAndSaveActivity activity = this.activity;
            int code = PayAndSaveActivity.defaultCode;
            activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            activity.dismissEmailDialog();
            this.activity.dismissEmailDialog();
            break;
         } default: {
            PayAndSaveActivity activity = this.activity;
            activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
         }
      }
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.variant) {
         case 0: {
            BuyProduct product = (BuyProduct) obj;
            PayAndSaveActivity activity = this.activity;
            int code = PayAndSaveActivity.defaultCode;
            // The product is stored before submitPayment is called, so the view model already
            // holds it when the payment is submitted.
            activity.getViewModel().buyProduct = product;
            PayAndSaveActivity.submitPayment(this.activity);
            break;
         } case 1: {
            UpdatePaymentEmailResponse it = (UpdatePaymentEmailResponse) obj;
            this.unblockAndRefresh();
            break;
         } case 2: {
            BuyProductResponse responseData = (BuyProductResponse) obj;
            PayAndSaveActivity activity = this.activity;
            activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            // A null response leaves buyProduct as it was and submits nothing; the progress bar is
            // already unblocked either way.
            if (responseData != null) {
               this.activity.getViewModel().buyProduct = responseData.getData();
               PayAndSaveActivity.submitPayment(this.activity);
            }

            return Unit.INSTANCE;
         } case 3: {
            AddPaymentCardResponse response = (AddPaymentCardResponse) obj;
            PayAndSaveActivity activity = this.activity;
            activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            Integer code = response.getResult().getCode();
            // Codes are checked in this order: 0 succeeds, 9 resets and restarts the app, -2 shows
            // the expired-response notice, -1 shows the server-error notice, and anything else
            // goes to the description dialog. A null code fails both equality tests against -2 and
            // -1, so it also reaches that last branch.
            if (code == null || code != 0) {
               if (code != null && code == 9) {
                  this.activity.resetAppAndRestart();
               } else if (code == null || code != -2) {
                  if (code == null || code != -1) {
                     String description = response.getResult().getDescription();
                     Dialog dialog;
                     // The dialog is built only when the server sent a description; with none, no
                     // dialog appears for this code.
                     if (description != null) {
                        Context context = this.activity;
                        String title = context.getString(R.string.error);
                        PreconditionsUtil.checkNotNullWithSuffix(title, "getString(R.string.error)");
                        dialog = new InfoDialog(context, title, description, null, null, false, 56);
                     } else {
                        dialog = null;
                     }

                     // setCancelable(false) keeps the back key from closing the error dialog.
                     if (dialog != null) {
                        dialog.setCancelable(false);
                     }

                     if (dialog != null) {
                        dialog.show();
                     }
                  } else {
                     PayAndSaveActivity screen = this.activity;
                     String title = screen.getString(R.string.sorry_for_the_inconvenience_try_again);
                     PreconditionsUtil.checkNotNullWithSuffix(title, "getString(R.string.sorry…_inconvenience_try_again)");
                     String message = this.activity.getString(R.string.server_error_msg);
                     PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.server_error_msg)");
                     String closeLabel = this.activity.getString(R.string.close);
                     PreconditionsUtil.checkNotNullWithSuffix(closeLabel, "getString(R.string.close)");
                     screen.showNoticeDialog(title, null, message, closeLabel, response.getResult().getCode());
                  }
               } else {
                  PayAndSaveActivity screen = this.activity;
                  String title = screen.getString(R.string.try_again);
                  PreconditionsUtil.checkNotNullWithSuffix(title, "getString(R.string.try_again)");
                  String message = this.activity.getString(R.string.server_response_time_has_expired);
                  PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.serve…esponse_time_has_expired)");
                  String closeLabel = this.activity.getString(R.string.close);
                  PreconditionsUtil.checkNotNullWithSuffix(closeLabel, "getString(R.string.close)");
                  screen.showNoticeDialog(title, null, message, closeLabel, response.getResult().getCode());
               }
            } else {
               AddPaymentCardData data = response.getData();
               PayAndSaveActivity screen = this.activity;
               PayWithCardViewModel viewModel = screen.getViewModel();
               // String.valueOf turns a null return URL into the text "null", so payWithCardState
               // is never set to null here.
               String returnUrl = String.valueOf(data.getReturnURL());
               viewModel.payWithCardState = returnUrl;
               PayAndSaveActivity.submitPayment(screen);
               // Success is the only code that dismisses the permission dialog; the error branches
               // leave it open.
               screen.dismissPermissionDialog();
            }

            return Unit.INSTANCE;
         } case 4: {
            PayWithCardResponse responseData = (PayWithCardResponse) obj;
            PayAndSaveActivity activity = this.activity;
            activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            // A response code of 0 opens the web view; any other code, for example 3, shows the
            // card-not-verified error with that code.
            if (responseData.getResponseCode() == 0) {
               PayAndSaveActivity screen = this.activity;
               String redirectUrl = responseData.getData().getRedirectUrl();
               BuyProduct product = this.activity.getViewModel().buyProduct;
               // The return URL comes from the stored buyProduct, not from this response, so
               // buyProduct has to be set beforehand, as variants 0 and 2 do; both it and its URL
               // go through checkNotNull.
               PreconditionsUtil.checkNotNull(product);
               String returnUrl = product.getReturnURL();
               PreconditionsUtil.checkNotNull(returnUrl);
               screen.openWebView(redirectUrl, returnUrl);
            } else {
               PayAndSaveActivity screen = this.activity;
               String message = screen.getString(R.string.card_not_verified);
               PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.card_not_verified)");
               BasedActivity.showErrorDialog(screen, message, null, null, null, responseData.getResponseCode(), 14);
            }

            return Unit.INSTANCE;
         } default: {
            UpdatePaymentEmailResponse it = (UpdatePaymentEmailResponse) obj;
            this.unblockAndRefresh();
         }
      }

      return Unit.INSTANCE;
   }
}
