package app.storage;

import app.scan.dispatch.e_2;
import app.ui.actions.d0_2;

/**
 * Only kind 1 has a placeholder, so a value must be bound before it runs. The other statements
 * take no parameters.
 */
public final class PaymentMethodDeleteAdapter extends e_2 {
    // 0 deletes all payment methods, 1 those with a given value, any other value the Google Pay ones
    public final int kind;

    public PaymentMethodDeleteAdapter(d0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String o() {
        switch (kind) {
            case 0: {
                return "DELETE FROM payment_method";
            }
            case 1: {
                return "DELETE FROM payment_method WHERE value =?";
            }
            default: {
                // Every kind other than 0 and 1 gives this statement.
                return "DELETE FROM payment_method WHERE is_g_pay == 1";
            }
        }
    }
}
