package go;

import java.io.Serializable;

/**
 * The bundled payment SDK's Google Pay parameters, as BasedActivity.startGooglePay fills them and
 * hands them to the SDK's Google Pay screen under "google_pay_params": the merchant id, the amount
 * in minor currency units and the currency code; t is the sandbox switch.
 */
public final class a_2 implements Serializable {
    public final int merchantId;
    public final int amount;
    public final String currency;
    public boolean t;

    public a_2(int merchantId, int amount, String currency) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.currency = currency;
    }
}
