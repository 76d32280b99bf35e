/*
 * Reacts to the on/off switches of the operator payment-settings screen, and the branch number
 * fixed at construction picks which switch is handled. Five branches (transfer, packages, events,
 * integrated, parking) pass onPaymentSwitchChanged the switch, its payment label and the view
 * model's matching payment method. The pay-for-all, other-services, single and periodic branches
 * act only on user presses. They turn the list adapters' items all on or all off, and if the
 * activity reports a missing or different payment method they ask for confirmation through the
 * change-method dialog. They then resync the pay-for-all switch. Branches 7 to 10 force their
 * switch back off and show the light-account dialog.
 */
package app.payments;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import app.res.ViewIds;
import app.ui.adapter.PaymentMethodsAdapter;

import proto.pb_2;

import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;

public final class PaymentSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is transfer, 1 pay for all, 2 other services, 3 packages, 4 events, 5 single, 6 periodic,
     * and 7 to 10 the light-account blocks. 11 is integrated, and any other value is the parking
     * zone.
     */
    public final int branch;
    public final PaymentSettingsForOperatorsActivity activity;


    public PaymentSettingsSwitchListener(PaymentSettingsForOperatorsActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int branch = this.branch;
        PaymentMethodsAdapter paymentMethodsAdapter;
        switch (branch) {
            case 0: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                Switch switchTicketTransfer = (Switch) activity.findCachedView(ViewIds.switch_ticket_transfer);
                pb_2.j(switchTicketTransfer, "switch_ticket_transfer");
                TextView transferPaymentView = (TextView) activity.findCachedView(ViewIds.tv_transfer_payment);
                pb_2.j(transferPaymentView, "tv_transfer_payment");
                // isPressed is forwarded so the activity can tell a user tap from a setChecked
                // call made in code, where the switch is not pressed.
                activity.onPaymentSwitchChanged(switchTicketTransfer, transferPaymentView, activity.getViewModel().transferPaymentMethod, compoundButton.isPressed());
                return;
            }
            case 1: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                // Checked changes made by code, such as the setChecked calls below, do not press
                // the switch. Branches that test isPressed ignore them, so those calls do not
                // restart this logic on the other switches.
                if (compoundButton.isPressed()) {
                    if (z) {
                        boolean hasMissingPaymentMethod = activity.hasMissingPaymentMethod();
                        boolean hasDifferentSinglePayment = activity.hasDifferentSinglePayment();
                        boolean hasDifferentPeriodicPayment = activity.hasDifferentPeriodicPayment();
                        // Every section is turned on at once only when the activity reports no
                        // missing method and no differing single or periodic method. Otherwise the
                        // user is asked first through the change-method dialog with
                        // PaymentSettingsAction 9.
                        if (!hasMissingPaymentMethod && !hasDifferentSinglePayment && !hasDifferentPeriodicPayment) {
                            // getVisibility() == 0 means View.VISIBLE, so hidden sections are left
                            // as they are.
                            if (activity.findCachedView(ViewIds.single_tickets_all).getVisibility() == 0) {
                                ((Switch) activity.findCachedView(ViewIds.switch_single_ticket)).setChecked(true);
                                paymentMethodsAdapter = activity.paymentMethodsSingleAdapter;
                                // A null adapter ends the handler in throw null, so both adapters
                                // must be set up before any switch is pressed.
                                if (paymentMethodsAdapter == null) {
                                    pb_2.D("paymentMethodsSingleAdapter");
                                    throw null;
                                }
                                paymentMethodsAdapter.checkAll();
                            }
                            int periodicTicketsAll = ViewIds.periodic_tickets_all;
                            if (activity.findCachedView(periodicTicketsAll).getVisibility() == 0) {
                                // Alpha exactly 1.0 is the regular-account state set in
                                // PaymentSettingsAccountHandler. The 0.7 used for light accounts
                                // keeps a dimmed periodic row off here even when it is visible.
                                if (activity.findCachedView(periodicTicketsAll).getAlpha() == 1.0f) {
                                    ((Switch) activity.findCachedView(ViewIds.switch_periodic_ticket)).setChecked(true);
                                    paymentMethodsAdapter = activity.paymentMethodsAdapter;
                                    if (paymentMethodsAdapter == null) {
                                        pb_2.D("paymentMethodsAdapter");
                                        throw null;
                                    }
                                    paymentMethodsAdapter.checkAll();
                                }
                            }
                            ((Switch) activity.findCachedView(ViewIds.switch_other_services)).setChecked(true);
                            // Other services are checked through the single-ticket adapter as
                            // well, so checkAll runs on it even when the single section was
                            // skipped above.
                            paymentMethodsAdapter = activity.paymentMethodsSingleAdapter;
                            if (paymentMethodsAdapter == null) {
                                pb_2.D("paymentMethodsSingleAdapter");
                                throw null;
                            }
                            paymentMethodsAdapter.checkAll();
                            // Called after the section switches and adapters are updated, as the
                            // last step of the all-on path.
                            activity.checkVisibleSwitches();
                        } else {
                            Switch switchPayForAll = (Switch) activity.findCachedView(ViewIds.switch_pay_for_all);
                            pb_2.j(switchPayForAll, "switch_pay_for_all");
                            PaymentSettingsForOperatorsActivity.showChangePaymentMethodDialog(activity, switchPayForAll, new PaymentSettingsAction(activity, 9));
                        }
                    } else {
                        ((Switch) activity.findCachedView(ViewIds.switch_single_ticket)).setChecked(false);
                        ((Switch) activity.findCachedView(ViewIds.switch_periodic_ticket)).setChecked(false);
                        ((Switch) activity.findCachedView(ViewIds.switch_other_services)).setChecked(false);
                        // Turning pay-for-all off clears the three section switches, then marks
                        // both adapters as all-unchecked.
                        paymentMethodsAdapter = activity.paymentMethodsAdapter;
                        if (paymentMethodsAdapter == null) {
                            pb_2.D("paymentMethodsAdapter");
                            throw null;
                        }
                        // The two flags are changed before notifyDataSetChanged so that the list
                        // is redrawn with allChecked false and allUnchecked true.
                        paymentMethodsAdapter.allChecked = false;
                        paymentMethodsAdapter.allUnchecked = true;
                        paymentMethodsAdapter.notifyDataSetChanged();
                        PaymentMethodsAdapter paymentMethodsAdapter2 = activity.paymentMethodsSingleAdapter;
                        if (paymentMethodsAdapter2 == null) {
                            pb_2.D("paymentMethodsSingleAdapter");
                            throw null;
                        }
                        paymentMethodsAdapter2.allChecked = false;
                        paymentMethodsAdapter2.allUnchecked = true;
                        paymentMethodsAdapter2.notifyDataSetChanged();
                        // Runs last, after both adapters have been reset.
                        activity.uncheckAllSwitches();
                    }
                }
                return;
            }
            case 2: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                if (compoundButton.isPressed()) {
                    if (z) {
                        // Turning other services on requires that no payment method is missing. If
                        // one is missing, the change-method dialog with PaymentSettingsAction 8 is
                        // shown instead of switching sections on.
                        if (activity.hasMissingPaymentMethod()) {
                            Switch switchOtherServices = (Switch) activity.findCachedView(ViewIds.switch_other_services);
                            pb_2.j(switchOtherServices, "switch_other_services");
                            PaymentSettingsForOperatorsActivity.showChangePaymentMethodDialog(activity, switchOtherServices, new PaymentSettingsAction(activity, 8));
                        } else {
                            // checkVisibleSwitches runs first, and then the other-services switch
                            // itself is set on explicitly.
                            activity.checkVisibleSwitches();
                            ((Switch) activity.findCachedView(ViewIds.switch_other_services)).setChecked(true);
                        }
                    } else {
                        activity.uncheckAllSwitches();
                    }
                    // Runs after every pressed change, including when only the dialog was shown,
                    // so pay-for-all follows the section switches.
                    activity.updatePayForAllSwitch();
                }
                return;
            }
            case 3: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                Switch switchPackages = (Switch) activity.findCachedView(ViewIds.switch_packages);
                pb_2.j(switchPackages, "switch_packages");
                TextView packagesPaymentView = (TextView) activity.findCachedView(ViewIds.tv_packages_payment);
                pb_2.j(packagesPaymentView, "tv_packages_payment");
                activity.onPaymentSwitchChanged(switchPackages, packagesPaymentView, activity.getViewModel().packagesPaymentMethod, compoundButton.isPressed());
                return;
            }
            case 4: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                Switch switchEvents = (Switch) activity.findCachedView(ViewIds.switch_events);
                pb_2.j(switchEvents, "switch_events");
                TextView eventPaymentView = (TextView) activity.findCachedView(ViewIds.tv_event_payment);
                pb_2.j(eventPaymentView, "tv_event_payment");
                activity.onPaymentSwitchChanged(switchEvents, eventPaymentView, activity.getViewModel().eventPaymentMethod, compoundButton.isPressed());
                return;
            }
            case 5: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                if (compoundButton.isPressed()) {
                    if (z) {
                        // If the single-ticket method differs, the change-method dialog with
                        // PaymentSettingsAction 11 is shown instead of checking all items.
                        if (activity.hasDifferentSinglePayment()) {
                            Switch switchSingleTicket = (Switch) activity.findCachedView(ViewIds.switch_single_ticket);
                            pb_2.j(switchSingleTicket, "switch_single_ticket");
                            PaymentSettingsForOperatorsActivity.showChangePaymentMethodDialog(activity, switchSingleTicket, new PaymentSettingsAction(activity, 11));
                        } else {
                            paymentMethodsAdapter = activity.paymentMethodsSingleAdapter;
                            if (paymentMethodsAdapter == null) {
                                pb_2.D("paymentMethodsSingleAdapter");
                                throw null;
                            }
                            paymentMethodsAdapter.checkAll();
                        }
                    } else {
                        paymentMethodsAdapter = activity.paymentMethodsSingleAdapter;
                        if (paymentMethodsAdapter == null) {
                            pb_2.D("paymentMethodsSingleAdapter");
                            throw null;
                        }
                        // This is the same all-unchecked reset used by pay-for-all, applied only
                        // to the single-ticket adapter.
                        paymentMethodsAdapter.allChecked = false;
                        paymentMethodsAdapter.allUnchecked = true;
                        paymentMethodsAdapter.notifyDataSetChanged();
                    }
                    activity.updatePayForAllSwitch();
                }
                return;
            }
            case 6: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                if (compoundButton.isPressed()) {
                    if (z) {
                        // Periodic mirrors the single branch, using paymentMethodsAdapter and
                        // PaymentSettingsAction 10.
                        if (activity.hasDifferentPeriodicPayment()) {
                            Switch switchPeriodicTicket = (Switch) activity.findCachedView(ViewIds.switch_periodic_ticket);
                            pb_2.j(switchPeriodicTicket, "switch_periodic_ticket");
                            PaymentSettingsForOperatorsActivity.showChangePaymentMethodDialog(activity, switchPeriodicTicket, new PaymentSettingsAction(activity, 10));
                        } else {
                            paymentMethodsAdapter = activity.paymentMethodsAdapter;
                            if (paymentMethodsAdapter == null) {
                                pb_2.D("paymentMethodsAdapter");
                                throw null;
                            }
                            paymentMethodsAdapter.checkAll();
                        }
                    } else {
                        paymentMethodsAdapter = activity.paymentMethodsAdapter;
                        if (paymentMethodsAdapter == null) {
                            pb_2.D("paymentMethodsAdapter");
                            throw null;
                        }
                        paymentMethodsAdapter.allChecked = false;
                        paymentMethodsAdapter.allUnchecked = true;
                        paymentMethodsAdapter.notifyDataSetChanged();
                    }
                    // Like the other pressed branches, it ends by resyncing pay-for-all whatever
                    // path was taken.
                    activity.updatePayForAllSwitch();
                }
                return;
            }
            // Branches 7 to 10 do not test isPressed. They always force their switch off,
            // whichever way it was turned.
            case 7: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                ((Switch) activity.findCachedView(ViewIds.switch_periodic_ticket)).setChecked(false);
                // The dialog shows only while periodic_tickets_all is visible. The light setup in
                // PaymentSettingsAccountHandler sets that view to GONE, so under it this branch
                // only unchecks.
                if (activity.findCachedView(ViewIds.periodic_tickets_all).getVisibility() == 0) {
                    activity.showNotImkaLightDialog();
                }
                return;
            }
            case 8: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                ((Switch) activity.findCachedView(ViewIds.switch_integrated_tickets)).setChecked(false);
                // Unlike branch 7, the light-account dialog here is shown with no visibility
                // check.
                activity.showNotImkaLightDialog();
                return;
            }
            case 9: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                ((Switch) activity.findCachedView(ViewIds.switch_packages)).setChecked(false);
                activity.showNotImkaLightDialog();
                return;
            }
            case 10: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                ((Switch) activity.findCachedView(ViewIds.switch_ticket_transfer)).setChecked(false);
                activity.showNotImkaLightDialog();
                return;
            }
            case 11: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                Switch switchIntegratedTickets = (Switch) activity.findCachedView(ViewIds.switch_integrated_tickets);
                pb_2.j(switchIntegratedTickets, "switch_integrated_tickets");
                TextView integratedPaymentView = (TextView) activity.findCachedView(ViewIds.tv_integrated_payment);
                pb_2.j(integratedPaymentView, "tv_integrated_payment");
                activity.onPaymentSwitchChanged(switchIntegratedTickets, integratedPaymentView, activity.getViewModel().integratedPaymentMethod, compoundButton.isPressed());
                return;
            }
            // Any branch number without its own case, negatives included, drives the parking-zone
            // switch.
            default: {
                PaymentSettingsForOperatorsActivity activity = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity, "this$0");
                Switch switchParkingZone = (Switch) activity.findCachedView(ViewIds.switch_parking_zone);
                pb_2.j(switchParkingZone, "switch_parking_zone");
                TextView parkingPaymentView = (TextView) activity.findCachedView(ViewIds.tv_parking_payment);
                pb_2.j(parkingPaymentView, "tv_parking_payment");
                activity.onPaymentSwitchChanged(switchParkingZone, parkingPaymentView, activity.getViewModel().parkingZonePaymentMethod, compoundButton.isPressed());
                return;
            }
        }
    }

}
