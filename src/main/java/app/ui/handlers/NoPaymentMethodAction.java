/*
 * No-argument action for NoSetPaymentMethodForTypeActivity that returns Unit: type 0 closes the
 * activity, and any other type opens PaymentMethodsActivity.
 */
package app.ui.handlers;

import android.content.Intent;

import pl.bralenor.mka.imka.ui.NoSetPaymentMethodForTypeActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;

public final class NoPaymentMethodAction extends lh.i_2 implements kh.a_2 {
    public final int type;
    public final NoSetPaymentMethodForTypeActivity activity;

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                // Both cases call runAction, which switches on type again, so the outcome comes
                // from that second switch.
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void runAction() {
        NoSetPaymentMethodForTypeActivity activity2 = this.activity;
        switch (this.type) {
            case 0:
                activity2.finish();
                return;
            default:
                Intent intent = new Intent(activity2, PaymentMethodsActivity.class);
                // The extra set_parking_payment_method is true, and the activity is started for a
                // result with request code 1014, so the reply reaches this activity's result
                // handler under that code.
                intent.putExtra("set_parking_payment_method", true);
                activity2.startActivityForResult(intent, 1014);
                return;
        }
    }

    public NoPaymentMethodAction(NoSetPaymentMethodForTypeActivity noSetPaymentMethodForTypeActivity, int i) {
        super(0);
        this.type = i;
        this.activity = noSetPaymentMethodForTypeActivity;
    }
}
