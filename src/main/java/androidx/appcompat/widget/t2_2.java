package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;

/**
 * The app's text watcher shared by many screens (R8 filed it under this name); {@code kind} says
 * which screen {@code target} is. Kinds 9-16 are the activation screens: an edit there turns the
 * screen's button on (the typed value is sent as it is, the screens and the backend judge it), or
 * re-runs the screen's own form check. Kind 18 is the planner's place search: typed text turns the
 * start icon into the clear icon, an empty field turns it back. Kind 6 is the parking amount, kind 23 the parking extension's amount, kind 25
 * the wizard's stop step, kind 4 the invoice data's company tab. Kind 8 is the add-card screen's card name, which re-runs its form check.
 */
public final class t2_2 implements TextWatcher {
    public final Object target;
    public final int kind;

    public t2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 8:
                // The add-card screen's card name: its form check runs again.
                pl.bralenor.mka.imka.ui.AddPaymentCardActivity.updateButtonState((pl.bralenor.mka.imka.ui.AddPaymentCardActivity) target);
                return;
            case 9:
                enable((LoginImkaFullActivity) target, R.id.bt_authorization, true);
                return;
            case 10:
                enable((ActiveByMKAActivity) target, R.id.bt_active, true);
                return;
            case 11:
                enable((ActiveByMailActivity) target, R.id.bt_active, true);
                return;
            case 12:
                enable((InsertCodeActivity) target, R.id.bt_authorization_code, true);
                return;
            case 13:
                enable((LogInByMailActivity) target, R.id.bt_log_in, true);
                return;
            case 14:
                ((LogInByMailFillDataActivity) target).validateForm();
                return;
            case 15: {
                // The PIN goes out as typed; the terms must be accepted first.
                SetPinActivity activity = (SetPinActivity) target;
                enable(activity, R.id.btn_send_authorize, ((CheckBox) activity.findViewById(R.id.statute_checkbox)).isChecked());
                return;
            }
            case 16:
                ((SetPinAndMailActivity) target).updateSubmitButton();
                return;
            case 6: {
                // The parking amount typed (a comma or a dot before the grosze) is the amount the
                // cost is asked for; the start button follows it.
                app.parking.ui.ParkingAmountFragment fragment = (app.parking.ui.ParkingAmountFragment) target;
                String typed = s.toString().replace(',', '.');
                double amount;
                try {
                    amount = typed.isEmpty() ? 0 : Double.parseDouble(typed);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                ((pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity) fragment.requireActivity()).getViewModel().amount = amount;
                fragment.updateStartButton();
                return;
            }
            case 23: {
                // The extension's amount typed on ExtendParkingForAmountActivity (a comma or a dot
                // before the grosze): the time is asked for that amount; the extend button follows it.
                pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity activity = (pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity) target;
                String typed = s.toString().replace(',', '.');
                double amount;
                try {
                    amount = typed.isEmpty() ? 0 : Double.parseDouble(typed);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                activity.getViewModel().amount = amount;
                enable(activity, R.id.bt_extend_parking, amount > 0);
                return;
            }
            case 4:
                // The invoice data screen's company tab: an edit re-runs its form check.
                ((app.invoice.CompanyInvoiceFragment) target).updateSaveButton();
                return;
            case 18:
                ((PlannerFindLocationActivity) target).updateStartIcon(s.length() > 0);
                return;
            case 17:
                // The add screen of a saved place: an edit of the name re-runs its form check.
                ((pl.bralenor.mka.imka.ui.planner.PlannerAddSavedLocationActivity) target).updateSaveButton();
                return;
            case 19:
                // The edit screen of a saved place, likewise.
                ((pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity) target).updateSaveButton();
                return;
            case 25: {
                // The wizard's stop step: the list keeps the stops whose names match the typed
                // text (PlannerDetailsAdapter.filterStops); the clear icon shows while there is text.
                StopSelectActivity activity = (StopSelectActivity) target;
                activity.findCachedView(R.id.iv_clear).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                activity.stopAdapter.filterStops(activity.findCachedView(R.id.items_list), s.toString());
                return;
            }
            case 26: {
                // The wizard's vehicle number step: the number can be confirmed once one is typed
                // (the screen starts with the button off); the clear icon shows while there is text.
                VehicleNumberWizardActivity activity = (VehicleNumberWizardActivity) target;
                activity.findCachedView(R.id.iv_clear).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                UiUtils.setButtonState(UiUtils.INSTANCE, (Button) activity.findCachedView(R.id.bt_confirm), activity, s.length() > 0, 0, 0, false, 28);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind + " belongs to a screen not built yet");
        }
    }

    private static void enable(android.app.Activity activity, int buttonId, boolean enabled) {
        UiUtils.setButtonState(UiUtils.INSTANCE, (Button) activity.findViewById(buttonId), activity, enabled, 0, 0, false, 28);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
