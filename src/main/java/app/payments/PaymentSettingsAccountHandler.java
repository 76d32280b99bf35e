/*
 * Handles two kinds of results for the operator payment-settings screen, and the branch number
 * fixed at construction picks which. Branch 0 takes an Account and rebuilds the payment-option
 * section. For a light account it wires restricting click and switch listeners and dims and hides
 * the integrated, packages, transfer and periodic-all rows. Otherwise it installs the regular
 * switch listeners and restores full opacity, and both paths end in refreshSwitches(). Any other
 * branch takes an UpdatePaymentCardResponse, unblocks the progress overlay and applies the name
 * typed in the edit dialog to the name field and the selected card.
 */
package app.payments;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.injection2.PaymentUtils;

import app.res.ViewIds;

import app.ui.UiUtils;

import app.dialog.SingleEditDialog;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.response.UpdatePaymentCardResponse;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;
import pl.bralenor.mka.imka.util.NoMenuEditText;

public final class PaymentSettingsAccountHandler extends lh.i_2 implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the account path, and every other value handles a card-update response.
     */
    public final int branch;
    public final PaymentSettingsForOperatorsActivity activity;

    public PaymentSettingsAccountHandler(PaymentSettingsForOperatorsActivity activity, int branch) {
        super(1);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                Account account = (Account) obj;
                // A null account changes nothing; the handler still returns kotlin.Unit.INSTANCE.
                if (account != null) {
                    PaymentSettingsForOperatorsActivity activity = this.activity;
                    int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                    // The light check reads the view model's own account, not the one passed in.
                    // The argument therefore only decides whether anything runs at all.
                    Account account2 = activity.getViewModel().account;
                    // Light accounts get the restricted payment options hidden
                    if (account2 != null ? account2.isLight() : false) {
                        RecyclerView recyclerView = (RecyclerView) activity.findCachedView(ViewIds.list_periodic_tickets);
                        pb_2.j(recyclerView, "list_periodic_tickets");
                        // Light accounts also make the periodic list and info area clickable,
                        // through PaymentSettingsAction 1 and 2.
                        UiUtils.setDebouncedClickListener(recyclerView, new PaymentSettingsAction(activity, 1));
                        // Light accounts get listener codes 7 to 10 on the periodic, integrated,
                        // packages and transfer switches. These numbers match the
                        // PaymentSettingsSwitchListener branches that force the same switch back
                        // off and show the light-account dialog.
                        PaymentUtils.setCheckedListener(activity, 7, (Switch) activity.findCachedView(ViewIds.switch_periodic_ticket));
                        int periodicTicketsAll = ViewIds.periodic_tickets_all;
                        activity.findCachedView(periodicTicketsAll).setAlpha(0.7f);
                        // Visibility 8 is View.GONE, so the row also gives up its layout space.
                        // The 0.7 alpha set just before stays on the view if it is shown again.
                        activity.findCachedView(periodicTicketsAll).setVisibility(8);
                        int switchIntegratedTickets = ViewIds.switch_integrated_tickets;
                        PaymentUtils.setCheckedListener(activity, 8, (Switch) activity.findCachedView(switchIntegratedTickets));
                        int integratedPaymentMethod = ViewIds.integrated_payment_method;
                        ((RelativeLayout) activity.findCachedView(integratedPaymentMethod)).setAlpha(0.7f);
                        ((RelativeLayout) activity.findCachedView(integratedPaymentMethod)).setVisibility(8);
                        ((Switch) activity.findCachedView(switchIntegratedTickets)).setVisibility(8);
                        ((RelativeLayout) activity.findCachedView(ViewIds.integrated_tickets)).setVisibility(8);
                        LinearLayout linearLayout = (LinearLayout) activity.findCachedView(ViewIds.periodic_tickets_info);
                        pb_2.j(linearLayout, "periodic_tickets_info");
                        UiUtils.setDebouncedClickListener(linearLayout, new PaymentSettingsAction(activity, 2));
                        PaymentUtils.setCheckedListener(activity, 9, (Switch) activity.findCachedView(ViewIds.switch_packages));
                        int packagesPaymentMethod = ViewIds.packages_payment_method;
                        ((RelativeLayout) activity.findCachedView(packagesPaymentMethod)).setAlpha(0.7f);
                        ((RelativeLayout) activity.findCachedView(packagesPaymentMethod)).setVisibility(8);
                        ((RelativeLayout) activity.findCachedView(ViewIds.packages)).setVisibility(8);
                        PaymentUtils.setCheckedListener(activity, 10, (Switch) activity.findCachedView(ViewIds.switch_ticket_transfer));
                        int transferPaymentMethod = ViewIds.transfer_payment_method;
                        ((RelativeLayout) activity.findCachedView(transferPaymentMethod)).setAlpha(0.7f);
                        ((RelativeLayout) activity.findCachedView(transferPaymentMethod)).setVisibility(8);
                        ((RelativeLayout) activity.findCachedView(ViewIds.ticket_transfer)).setVisibility(8);
                    } else {
                        // Regular accounts get codes 0, 6, 11 and 3 on the same four switches.
                        // These match the PaymentSettingsSwitchListener branches that handle each
                        // of those switches normally.
                        PaymentUtils.setCheckedListener(activity, 0, (Switch) activity.findCachedView(ViewIds.switch_ticket_transfer));
                        PaymentUtils.setCheckedListener(activity, 6, (Switch) activity.findCachedView(ViewIds.switch_periodic_ticket));
                        PaymentUtils.setCheckedListener(activity, 11, (Switch) activity.findCachedView(ViewIds.switch_integrated_tickets));
                        PaymentUtils.setCheckedListener(activity, 3, (Switch) activity.findCachedView(ViewIds.switch_packages));
                        ((RecyclerView) activity.findCachedView(ViewIds.list_periodic_tickets)).setOnClickListener(null);
                        // PaymentSettingsSwitchListener's pay-for-all branch tests for alpha
                        // exactly 1.0 on this view before turning periodic tickets on. The 0.7
                        // used for light accounts therefore keeps that row out of pay-for-all.
                        activity.findCachedView(ViewIds.periodic_tickets_all).setAlpha(1.0f);
                        ((RelativeLayout) activity.findCachedView(ViewIds.integrated_payment_method)).setAlpha(1.0f);
                        ((RelativeLayout) activity.findCachedView(ViewIds.packages_payment_method)).setAlpha(1.0f);
                        ((RelativeLayout) activity.findCachedView(ViewIds.transfer_payment_method)).setAlpha(1.0f);
                    }
                    // Runs after either setup, once the listeners and visibilities above are in
                    // place.
                    activity.refreshSwitches();

                }
                return kotlin.Unit.INSTANCE;
            default:
                UpdatePaymentCardResponse updatePaymentCardResponse = (UpdatePaymentCardResponse) obj;
                PaymentSettingsForOperatorsActivity activity2 = this.activity;
                // Unblocking comes first, so the progress overlay is released even when the dialog
                // check below ends in a throw.
                activity2.unBlockUI((RelativeLayout) activity2.findCachedView(ViewIds.progressbar));
                TextView textView = (NoMenuEditText) this.activity.findCachedView(ViewIds.et_card_name);
                SingleEditDialog singleEditDialog = this.activity.editDialog;
                // The edit dialog must still be set when the response arrives. Without it the
                // branch ends in throw null, which is a NullPointerException.
                if (singleEditDialog != null) {
                    // The text shown and stored is the dialog's inputText as typed, read at
                    // response time.
                    textView.setText(singleEditDialog.inputText);
                    PaymentCard paymentCard = this.activity.getViewModel().selectedCard;
                    // With no selected card, only the text field is updated.
                    if (paymentCard != null) {
                        SingleEditDialog singleEditDialog2 = this.activity.editDialog;
                        if (singleEditDialog2 != null) {
                            paymentCard.setCardName(singleEditDialog2.inputText);
                        } else {
                            pb_2.D("cardNameEditDialog");
                            throw null;
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                pb_2.D("cardNameEditDialog");
                throw null;
        }
    }

}
