/*
 * Two callbacks for the wallet recharge screen, chosen by kind, and both first lift the
 * progress-bar block. Kind 0 passes an ErrorMsg to the activity's handleError. Any other kind
 * takes WalletData, which may be null, and shows the balance. It hides the single-ticket option
 * when the current operator is not among the tpurse item's operators, and writes the cash with the
 * locale's decimal separator. It then shrinks the currency suffix and colours the text pink or
 * blue depending on whether it contains a minus sign.
 */
package app.wallet.recharge;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import d1.h_2;

import proto.pb_2;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.jvm.functions.Function1;

import lh.i_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.recharge.RechargeWalletViewModel;
import views.ViewIds;

public final class WalletBalanceAction extends i_2 implements Function1 {
   /**
    * 0 expects an ErrorMsg; any other value expects WalletData.
    */
   public final int kind;
   public final RechargeWalletActivity activity;

   public WalletBalanceAction(RechargeWalletActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0: {
            ErrorMsg msg = (ErrorMsg) o;
            RechargeWalletActivity activity = this.activity;
            // Both branches unblock the progress bar before doing anything else.
            activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            BasedActivity baseActivity = this.activity;
            pb_2.j(msg, "errorMsg");
            baseActivity.handleError(msg, null);
            return Unit.INSTANCE;
         }
         default: {
            WalletData data = (WalletData) o;
            String cash = null;

            RechargeWalletActivity activity = this.activity;
            activity.unBlockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));

            RechargeWalletViewModel vm = this.activity.getWalletViewModel();

            PaymentsItem tpurseItem = vm.tpursePaymentsItem;
            int usesTpurse;
            // usesTpurse is 1 only when a tpurse item exists and its operator list holds the
            // current operator's id; for operators [3, 7] and id "7" it is 1. The id is read with
            // Integer.parseInt, so it must be a decimal integer string, or NumberFormatException
            // is thrown.
            if (tpurseItem != null) {
               List<Integer> operators = tpurseItem.getTPurseOperators();
               Boolean contains;
               if (operators != null) {
                  contains = operators.contains(Integer.parseInt(vm.getOperator().getId()));
               } else {
                  contains = null;
               }

               pb_2.g(contains);
               if (contains) {
                  usesTpurse = 1;
               } else {
                  usesTpurse = 0;
               }
            } else {
               usesTpurse = 0;
            }

            // The single-ticket option is hidden when the current operator does not accept the wallet
            if (usesTpurse == 0) {
               ((RelativeLayout) this.activity.findCachedView(ViewIds.use_wallet_for_single_tickets)).setVisibility(4);
            }

            // A null WalletData shows the no_nash string in place of an amount.
            if (data == null) {
               cash = this.activity.getString(R.string.no_nash);
            } else {
               String walletCash = data.getWalletCash();
               if (walletCash != null) {
                  // Every dot becomes the locale's decimal separator, so 12.50 reads 12,50 where
                  // that separator is a comma.
                  cash = StringsKt.replace(walletCash, ".", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()), false);
               }
            }

            // The currency follows a space; with 12,50 and PLN the text is 12,50 PLN, nine
            // characters long.
            SpannableString spannable = new SpannableString(cash + " " + this.activity.getWalletViewModel().currency);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
            int length = spannable.length();
            String currency = this.activity.getWalletViewModel().currency;
            pb_2.g(currency);
            // The span runs from the text length minus the currency length to the end, 6 to 9 in
            // that example, so only the currency is set to 16 dp. 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannable.setSpan(sizeSpan, length - currency.length(), spannable.length(), 33);

            int walletCashId = ViewIds.wallet_cash;
            ((TextView) this.activity.findCachedView(walletCashId)).setText(spannable);
            // The colour depends on the text as shown, so a minus sign anywhere in it, as in -3,20
            // PLN, turns it pink.
            CharSequence cashText = ((TextView) this.activity.findCachedView(walletCashId)).getText();
            pb_2.j(cashText, "wallet_cash.text");
            TextView cashView;
            if (StringsKt.contains(cashText, "-", false)) {
               cashView = (TextView) this.activity.findCachedView(walletCashId);
               RechargeWalletActivity context = this.activity;
               int colorRes = R.color.pink;
               Object lock = h_2.a;
               cashView.setTextColor(ContextCompat.getColor(context, colorRes));
            } else {
               cashView = (TextView) this.activity.findCachedView(walletCashId);
               RechargeWalletActivity context = this.activity;
               int colorRes = R.color.blue_color;
               Object lock = h_2.a;
               cashView.setTextColor(ContextCompat.getColor(context, colorRes));
            }

            return Unit.INSTANCE;
         }
      }
   }
}
