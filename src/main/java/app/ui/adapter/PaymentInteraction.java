package app.ui.adapter;

/**
 * Marks the screen that hosts the payment-method switches (the adapter hands it to each row's
 * checked listener).
 */
public interface PaymentInteraction {
}
