package app.ui.adapter;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

/**
 * What the payment-method rows report to (the change-payment-method screen): the step item of the
 * row picked. MixedItemAdapter's payment mode holds it and hands it to its row holders.
 */
public interface PaymentItemListener {
    void onPaymentItemSelected(CDMWizzardStepItemResponse stepItem);
}
