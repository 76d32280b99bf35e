package dialog;

import app.injection2.PaymentUtils;

public abstract class DialogDefaults {
    /**
     * A compile-time constant, so reading it is inlined and does not run the static block.
     */
    public static final int defaultValue = 0;

    static {
        // The decoded value is discarded.
        PaymentUtils.decrypt(63);
    }
}
