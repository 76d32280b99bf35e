/*
 * Lists payment cards in a RecyclerView, with one radio-button row per card, and tracks which row
 * is selected. The row count comes from paymentCards. Each bind picks a logo by card type, shows
 * the card name and the PAN passed through the masking helper, and checks the radio only when the
 * position equals selectedPosition. It then installs a debounced click action that carries the
 * adapter, the card and the position. Callers fill paymentCards and set selectedPosition.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentCard;

import app.recharge.SourceOfCashViewModel;
import app.work.WorkUtils;
import app.views.ViewIds;
import text.StringUtils;
import app.ui.UiUtils;

public final class PaymentCardAdapter extends m0_2 {
    public final SourceOfCashViewModel sourceOfCashViewModel;
    public final WalletView listener;
    public final Button actionButton;
    public final Context context;
    public final ArrayList<PaymentCard> paymentCards = new ArrayList();
    /**
     * -1 matches no adapter position, so no radio is checked until a real position is stored.
     */
    public int selectedPosition = -1;

    @Override
    public final int a() {
        // An empty list shows no rows.
        return this.paymentCards.size();
    }

    @Override
    public final p1_2 g(RecyclerView recyclerView, int i) {
        // Each row is inflated from the payment_method_card layout and wrapped in a
        // RadioViewHolder.
        View inflateView = WorkUtils.inflateView(recyclerView, "parent", R.layout.payment_method_card, recyclerView, false);
        PreconditionsUtil.checkNotNullWithSuffix(inflateView, "view");
        return new RadioViewHolder(inflateView);
    }

    @Override
    public final void f(p1_2 viewHolder, int i) {
        RadioViewHolder radioViewHolder = (RadioViewHolder) viewHolder;
        Object obj = this.paymentCards.get(i);
        PreconditionsUtil.checkNotNullWithSuffix(obj, "paymentCards[position]");
        PaymentCard paymentCard = (PaymentCard) obj;
        Context context = this.context;
        PreconditionsUtil.checkNotNullParam(context, "context");
        View findViewById = radioViewHolder.b.findViewById(ViewIds.payment_methods_radio_button);
        PreconditionsUtil.checkNotNullWithSuffix(findViewById, "itemView.payment_methods_radio_button");
        // The holder's radioButton is assigned here on every bind, before the checks below read
        // it.
        radioViewHolder.radioButton = (AppCompatRadioButton) findViewById;
        String cardType = paymentCard.getCardType();
        // For the logo, "VISA" gives ic_visa, "ECMC" keeps the default ic_mc_oval, and any other
        // type, null included, gives ic_card_oval.
        int i2 = R.drawable.ic_mc_oval;
        if (PreconditionsUtil.equalsNullable(cardType, "VISA")) {
            i2 = R.drawable.ic_visa;
        } else if (!PreconditionsUtil.equalsNullable(cardType, "ECMC")) {
            i2 = R.drawable.ic_card_oval;
        }
        Drawable drawable = context.getResources().getDrawable(i2, context.getTheme());
        PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re… context.theme)\n        }");
        radioViewHolder.b.findViewById(ViewIds.iv_card_type_logo).setBackground(drawable);
        paymentCard.setCardName(paymentCard.getCardName());
        ((TextView) radioViewHolder.b.findViewById(ViewIds.tv_card_name)).setText(paymentCard.getCardName());
        TextView textView = (TextView) radioViewHolder.b.findViewById(ViewIds.tv_pan_number);
        String panNumber = paymentCard.getPanNumber();
        // A null PAN sets null text; otherwise StringUtils.replaceSegments is given the number,
        // the grouped pattern and the bullet string.
        textView.setText(panNumber != null ? StringUtils.replaceSegments(panNumber, "xxxx xxxx xxxx", "••••") : null);
        // Only the selected row checks its radio and calls setButtonState with true for the action
        // button. Other rows are unchecked explicitly because recycled holders keep their previous
        // checked state.
        if (i == this.selectedPosition) {
            CompoundButton compoundButton = radioViewHolder.radioButton;
            if (compoundButton == null) {
                PreconditionsUtil.throwLateinitError("radioButton");
                throw null;
            }
            compoundButton.setChecked(true);
            UiUtils.setButtonState(UiUtils.INSTANCE, this.actionButton, this.context, true, 0, 0, false, 28);
        } else {
            CompoundButton compoundButton2 = radioViewHolder.radioButton;
            if (compoundButton2 == null) {
                PreconditionsUtil.throwLateinitError("radioButton");
                throw null;
            }
            compoundButton2.setChecked(false);
        }
        // The click action receives the adapter, this card and the bound position i, in mode 0.
        UiUtils.setDebouncedClickListener(radioViewHolder.view, new PaymentCardClickAction(this, paymentCard, i, 0));
        UiUtils.setTouchListeners(radioViewHolder.b);
    }

    public PaymentCardAdapter(SourceOfCashViewModel sourceOfCashViewModel, Context context, Button button, WalletView walletView) {
        PreconditionsUtil.checkNotNullParam(sourceOfCashViewModel, "sourceOfCashSupplyForWalletViewModel");
        PreconditionsUtil.checkNotNullParam(context, "context");
        this.sourceOfCashViewModel = sourceOfCashViewModel;
        this.context = context;
        this.actionButton = button;
        this.listener = walletView;
    }
}
