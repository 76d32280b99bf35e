/*
 * Wraps one of several payment-methods screen actions as a no-argument callable, and the branch
 * number fixed at construction picks the action. a() does one of two things: it gets the screen's
 * PaymentMethodsViewModel through the activity's own factory, or it runs dispatch() and returns
 * kotlin.Unit.INSTANCE. dispatch() closes the activity, opens the add-card screen for a result, or
 * opens payment settings for the "GOOGLE_PAY_" or "P24" method.
 */
package app.payments;

import app.beacon.PaymentMethodsViewModel;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;

public final class PaymentMethodsFunction extends lh.i_2 implements kh.a_2 {
    /**
     * Set once by the creator. Values 0 to 3 select their own case, and any other value, negatives
     * included, takes the default path.
     */
    public final int branch;
    public final PaymentMethodsActivity activity;

    public PaymentMethodsFunction(PaymentMethodsActivity activity, int branch) {
        super(0);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // Branch 0 returns the view model; every other value runs dispatch and returns kotlin.Unit.INSTANCE.
        switch (branch) {
            case 0:
                // Obtains the view model through the activity's factory
                return (PaymentMethodsViewModel) new androidx.lifecycle.ViewModelProvider(activity, activity.getViewModelFactory()).get(PaymentMethodsViewModel.class);
            case 1:
                this.dispatch();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.dispatch();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.dispatch();
                return kotlin.Unit.INSTANCE;
            default:
                this.dispatch();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Carries out the side effect for branches 1 and up. If this is called directly with branch 0,
     * that value also falls to the default case and opens P24 settings.
     */
    public final void dispatch() {
        switch (branch) {
            case 1:
                activity.finish();
                return;
            case 2: {
                ComponentActivity activity = this.activity;
                int defaultIndex = PaymentMethodsActivity.DEFAULT_INDEX;
                activity.getClass();
                // Request code 26 comes back to this activity's onActivityResult when the add-card
                // screen returns.
                activity.startActivityForResult(new Intent(activity, AddPaymentCardActivity.class), 26);
                return;
            }
            case 3: {
                PaymentMethodsActivity activity = this.activity;
                int defaultIndex = PaymentMethodsActivity.DEFAULT_INDEX;
                activity.openPaymentSettings(null, "GOOGLE_PAY_");
                return;
            }
            default: {
                PaymentMethodsActivity activity = this.activity;
                int defaultIndex = PaymentMethodsActivity.DEFAULT_INDEX;
                activity.openPaymentSettings(null, "P24");
                return;
            }
        }
    }
}
