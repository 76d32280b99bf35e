/*
 * A no-argument Kotlin function whose variant, fixed at construction, decides what invoke does for
 * PayAndSaveActivity. Variant 0 builds the screen's PayWithCardViewModel, and variant 3 builds a
 * NipTextWatcher for the card number field. The others run an action through navigateNext and
 * return Unit. The watcher made by variant 3 gets a new variant-2 instance, so its callback
 * refreshes the add-card state.
 */
package payment.ui;

import app.beacon.PayWithCardViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.ui.NipTextWatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import views.ViewIds;

public final class PayAndSaveLambda extends Lambda implements Function0 {
   public final PayAndSaveActivity activity;
   public final int variant;

   public PayAndSaveLambda(PayAndSaveActivity activity, int variant) {
      super(0);
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            PayAndSaveActivity activity = this.activity;
            // The activity serves as the ViewModel store owner with its own factory, so repeated
            // calls return the same stored PayWithCardViewModel while that store lives.
            return new ViewModelProvider(activity, activity.getViewModelFactory()).get(PayWithCardViewModel.class);
         case 1:
            this.navigateNext();
            return Unit.INSTANCE;
         case 2:
            this.navigateNext();
            return Unit.INSTANCE;
         case 3:
            Object companion = NipTextWatcher.Companion;
            KeyboardEditText cardNumberField = (KeyboardEditText)this.activity.findCachedView(ViewIds.et_entry_payment_card_nr);
            PreconditionsUtil.checkNotNullWithSuffix(cardNumberField, "et_entry_payment_card_nr");
            PayAndSaveActivity screen = this.activity;
            return new NipTextWatcher(cardNumberField, new PayAndSaveLambda(screen, 2));
         case 4:
            this.navigateNext();
            return Unit.INSTANCE;
         default:
            this.navigateNext();
            return Unit.INSTANCE;
      }
   }

   public final void navigateNext() {
      switch (this.variant) {
         case 1:
            PayAndSaveActivity.updateAddCardState(this.activity);
            break;
         case 2:
            PayAndSaveActivity.updateAddCardState(this.activity);
            break;
         case 4:
            PayAndSaveActivity current = this.activity;
            int code = PayAndSaveActivity.defaultCode;
            current.showAbortDialog();
            break;
         default:
            // Reached for any variant other than 1, 2 and 4, which includes 0 and 3 if
            // navigateNext is called directly. With no email the no-email dialog opens with an
            // empty first argument; otherwise the payment is submitted at once.
            if (this.activity.isEmailMissing()) {
               PayAndSaveActivity screen = this.activity;
               screen.showNoEmailDialog("", screen.getViewModel().dialogData);
            } else {
               PayAndSaveActivity.submitPayment(this.activity);
            }
      }
   }
}
