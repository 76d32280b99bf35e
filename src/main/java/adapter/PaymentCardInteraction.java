package adapter;

/**
 * Marks the screen that the payment card list reports a tapped card to (the payment methods
 * screen, which opens the card's settings).
 */
public interface PaymentCardInteraction {
}
