/*
 * Reacts when a payment-method switch on an operator row is toggled. Switching it on while the
 * different-method note is visible hides the note and shows a non-cancelable confirmation dialog.
 * Switching it off clears the activity's pay-for-all switch and the matching ticket switch, and
 * shows the note again if the operator's methods differ for this type. In both cases the new state
 * is written into the operator's payment methods. When switched on, the activity then refreshes
 * the periodic or single switch and the pay-for-all switch, except that a periodic change on a
 * light account shows a dialog instead. The interaction is cast to
 * PaymentSettingsForOperatorsActivity, so it must be one.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.OrganizatorOperatorAndPaymentMethods;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;

import app.ui.UiUtils;
import app.views.ViewIds;
import actions.DialogButtonListener;

public final class PaymentMethodCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentInteraction interaction;
    /**
     * Compared with the PaymentMethod PERIODIC and SINGLE values; any value other than PERIODIC is
     * stored through setCheckedSingle.
     */
    public final int methodType;
    public final OrganizatorOperatorAndPaymentMethods organizatorMethods;
    public final SwitchViewHolder viewHolder;
    public final Context context;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        SwitchViewHolder viewHolder = this.viewHolder;
        Context context = this.context;
        PaymentInteraction interaction = this.interaction;
        int n = this.methodType;
        OrganizatorOperatorAndPaymentMethods organizatorMethods = this.organizatorMethods;
        PreconditionsUtil.checkNotNullParam(viewHolder, "this$0");
        PreconditionsUtil.checkNotNullParam(context, "$context");
        PreconditionsUtil.checkNotNullParam(interaction, "$interaction");
        PreconditionsUtil.checkNotNullParam(organizatorMethods, "$organizatorOperatorAndPaymentMethods");
        // Holds whether the account is light, and stays false when the view model has no account.
        boolean bl2 = false;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the dialog appears only when the
        // note was showing, and the note is hidden first.
        if (bl && ((TextView)viewHolder.b.findViewById(ViewIds.tv_different_method)).getVisibility() == 0) {
            ((TextView)viewHolder.b.findViewById(ViewIds.tv_different_method)).setVisibility(8);
            Switch operatorSwitch = (Switch)viewHolder.b.findViewById(ViewIds.switch_operator);
            PreconditionsUtil.checkNotNullWithSuffix(operatorSwitch, "itemView.switch_operator");
            TextView differentMethodView = (TextView)viewHolder.b.findViewById(ViewIds.tv_different_method);
            PreconditionsUtil.checkNotNullWithSuffix(differentMethodView, "itemView.tv_different_method");
            // Reuses the delete_profile_dialog layout, with its title and message replaced by the
            // payment-method texts below.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.delete_profile_dialog, null);
            // android.R.color.transparent
            dialogView.setBackgroundResource(17170445);
            // The builder's show() displays the dialog right away; the buttons, background and
            // cancel flag are set after it is visible.
            Dialog dialog = new AlertDialog.Builder(context).setView(dialogView).show();
            TextView textView = (TextView)dialogView.findViewById(R.id.dialog_tittle);
            Button button = (Button)dialogView.findViewById(R.id.dialog_btn_yes);
            TextView textView2 = (TextView)dialogView.findViewById(R.id.dialog_txt);
            TextView textView3 = (TextView)dialogView.findViewById(R.id.dialog_btn_no);
            textView.setText(context.getString(R.string.do_you_want_change_payment_method));
            textView2.setText(context.getString(R.string.change_payment_method_info));
            PreconditionsUtil.checkNotNullWithSuffix(button, "btnYes");
            UiUtils.setDebouncedClickListener(button, new androidx.lifecycle.q0_2(dialog, 7));
            PreconditionsUtil.checkNotNullWithSuffix(textView3, "btnNo");
            // The No button gets a DialogButtonListener built from the note view, the operator
            // switch and the dialog, with mode 3.
            UiUtils.setDebouncedClickListener(textView3, new DialogButtonListener(differentMethodView, operatorSwitch, dialog, 3));
            UiUtils.setTouchListeners(textView3, button);
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Back press and outside taps don't close it, so one of the two buttons must be used.
            dialog.setCancelable(false);
            dialog.show();
        }
        // Unchecking clears pay-for-all, and the periodic or single ticket switch matching
        // methodType, only where they are currently on. Then it reveals the note when
        // checkIfIsDifferent reports a difference for this type.
        if (!bl) {
            PaymentSettingsForOperatorsActivity activity = (PaymentSettingsForOperatorsActivity)interaction;
            int n2 = ViewIds.switch_pay_for_all;
            if (((Switch)activity.findCachedView(n2)).isChecked()) {
                ((Switch)activity.findCachedView(n2)).setChecked(false);
            }
            if (n == PaymentMethod.PERIODIC.getValue()) {
                n2 = ViewIds.switch_periodic_ticket;
                if (((Switch)activity.findCachedView(n2)).isChecked()) {
                    ((Switch)activity.findCachedView(n2)).setChecked(false);
                }
            } else if (n == PaymentMethod.SINGLE.getValue()) {
                n2 = ViewIds.switch_single_ticket;
                if (((Switch)activity.findCachedView(n2)).isChecked()) {
                    ((Switch)activity.findCachedView(n2)).setChecked(false);
                }
            }
            if (organizatorMethods.checkIfIsDifferent(n)) {
                ((TextView)viewHolder.b.findViewById(ViewIds.tv_different_method)).setVisibility(0);
            }
        }
        // Every change is recorded, in both directions.
        if (n == PaymentMethod.PERIODIC.getValue()) {
            organizatorMethods.setCheckedPeriodic(bl);
        } else {
            organizatorMethods.setCheckedSingle(bl);
        }
        // The activity refreshes below run only when the switch was turned on.
        if (!bl) return;
        PaymentSettingsForOperatorsActivity activity = (PaymentSettingsForOperatorsActivity)interaction;
        if (n == PaymentMethod.PERIODIC.getValue()) {
            Account account = activity.getViewModel().account;
            if (account != null) {
                bl2 = account.isLight();
            }
            // A periodic change on a light account shows the not-light dialog and skips both the
            // periodic and pay-for-all refresh.
            if (bl2) {
                activity.showNotImkaLightDialog();
                return;
            }
            activity.updatePeriodicSwitch();
        } else if (n == PaymentMethod.SINGLE.getValue()) {
            activity.updateSingleSwitch();
        } else return;
        activity.updatePayForAllSwitch();
    }

    public PaymentMethodCheckedListener(SwitchViewHolder viewHolder, Context context, PaymentInteraction interaction, int methodType, OrganizatorOperatorAndPaymentMethods organizatorMethods) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.interaction = interaction;
        this.methodType = methodType;
        this.organizatorMethods = organizatorMethods;
    }
}
