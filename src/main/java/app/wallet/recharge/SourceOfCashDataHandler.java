/*
 * Two callbacks for the screen that chooses where wallet money comes from, selected by kind. Kind
 * 0 handles the result of adding a payment card. It lets the window take touches again, then acts
 * on the result code: it opens card registration, restarts the app, or shows a notice or error
 * dialog. Any other kind receives a fresh list of payment cards, loads it into the activity's
 * adapter and marks the card whose id matches the view model's current payment method.
 */
package app.wallet.recharge;

import android.app.Activity;
import android.content.Context;

import app.ui.adapter.PaymentCardAdapter;

import proto.pb_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import lh.i_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.response.AddPaymentCardResponse;
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity;

import app.ui.RegisterCardHelper;
import app.dialog.InfoDialog;

import kotlin.Unit;

public final class SourceOfCashDataHandler extends i_2 implements Function1 {
   /**
    * 0 expects an AddPaymentCardResponse; any other value expects a List of PaymentCard.
    */
   public final int kind;
   public final SourceOfCashSupplyForWalletActivity activity;

   public SourceOfCashDataHandler(SourceOfCashSupplyForWalletActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0: {
            AddPaymentCardResponse response = (AddPaymentCardResponse) o;
            Activity hostActivity = this.activity;
            pb_2.k(hostActivity, "activity");
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE. It is cleared before the code
            // is examined, so touches come back whatever the result.
            hostActivity.getWindow().clearFlags(16);
            Integer code = response.getResult().getCode();
            InfoDialog dialog = null;
            Object shownDialog = null;
            // The code is tested against 0, 9, -2 and -1 in that order. A null code fails every
            // test and reaches the generic error branch, as does any other value, such as 5.
            if (code == null || code.intValue() != 0) {
               if (code == null || code.intValue() != 9) {
                  if (code == null || code.intValue() != -2) {
                     if (code == null || code.intValue() != -1) {
                        String description = response.getResult().getDescription();
                        // Without a description no dialog is built, so shownDialog stays null and
                        // nothing is shown.
                        if (description != null) {
                           Context context = this.activity;
                           String title = context.getString(R.string.error);
                           pb_2.j(title, "getString(R.string.error)");
                           dialog = new InfoDialog(context, title, description, null, null, false, 56);
                           shownDialog = dialog;
                        }

                        // Both calls are guarded by shownDialog, which is non-null exactly when
                        // dialog was built.
                        if (shownDialog != null) {
                           dialog.setCancelable(false);
                        }

                        if (shownDialog != null) {
                           dialog.show();
                        }
                     } else {
                        SourceOfCashSupplyForWalletActivity target = this.activity;
                        String title = target.getString(R.string.sorry_for_the_inconvenience_try_again);
                        pb_2.j(title, "getString(R.string.sorry…_inconvenience_try_again)");
                        String message = this.activity.getString(R.string.server_error_msg);
                        pb_2.j(message, "getString(R.string.server_error_msg)");
                        String closeLabel = this.activity.getString(R.string.close);
                        pb_2.j(closeLabel, "getString(R.string.close)");
                        // Code -1 gets the server-error notice, and the code is passed on to
                        // showNoticeDialog.
                        target.showNoticeDialog(title, null, message, closeLabel, response.getResult().getCode());
                     }
                  } else {
                     SourceOfCashSupplyForWalletActivity target = this.activity;
                     String title = target.getString(R.string.try_again);
                     pb_2.j(title, "getString(R.string.try_again)");
                     String message = this.activity.getString(R.string.server_response_time_has_expired);
                     pb_2.j(message, "getString(R.string.serve…esponse_time_has_expired)");
                     String closeLabel = this.activity.getString(R.string.close);
                     pb_2.j(closeLabel, "getString(R.string.close)");
                     // Code -2 gets the expired-response notice, also with the code passed
                     // through.
                     target.showNoticeDialog(title, null, message, closeLabel, response.getResult().getCode());
                  }
               } else {
                  // Code 9 shows no dialog and calls resetAppAndRestart.
                  this.activity.resetAppAndRestart();
               }
            } else {
               // Code 0 means success: registration opens at the returned redirect URL, and a null
               // URL leads to no action.
               String redirectURL = response.getData().getRedirectURL();
               if (redirectURL != null) {
                  RegisterCardHelper.openRegisterCard(redirectURL, this.activity);
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            List list = (List) o;
            PaymentCardAdapter adapter = this.activity.adapter;
            // When the adapter is unset, pb_2.D receives the field name and throw null then raises
            // a NullPointerException. Past this point the adapter is always present.
            if (adapter == null) {
               pb_2.D("paymentMethodCardAdapter");
               throw null;
            }
            pb_2.j(list, "it");
            // paymentCards is replaced in full, so cards absent from the new list drop out.
            adapter.paymentCards.clear();
            adapter.paymentCards.addAll(list);

            // Select the card of the current payment method, only if exactly one card matches it
            Iterator iterator = adapter.paymentCards.iterator();
            Object selectedCard = null;
            Object candidate = null;
            int matches = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  // candidate is used only when the loop runs out of cards. With ids A, B, C and
                  // method id B, the result is card B.
                  if (matches != 0) {
                     selectedCard = candidate;
                  }
                  break;
               }
               Object next = iterator.next();
               String cardId = ((PaymentCard) next).getCardId();
               // The method is read again for each card; when it is null, its id is taken as null
               // for the comparison.
               PaymentMethod selectedMethod = adapter.sourceOfCashViewModel.paymentMethod;
               if (!pb_2.c(cardId, selectedMethod != null ? selectedMethod.getCardId() : null)) {
                  continue;
               }
               // A second match ends the loop here without assigning selectedCard, so ids A, B, B
               // with method id B select nothing.
               if (matches != 0) {
                  break;
               }
               matches = 1;
               candidate = next;
            }
            // indexOf gives the chosen card's position in the new list. When selectedCard is null,
            // which covers no match and more than one match, it gives -1 as long as the list holds
            // no null entry.
            adapter.selectedPosition = list.indexOf((PaymentCard) selectedCard);
            // adapter.d is called only after both the new cards and the position are in place.
            adapter.d();
            return Unit.INSTANCE;
         }
      }
   }
}
