package adapter;

/**
 * Marks the screen that the waiting payments' list reports to (the waiting payments screen); the
 * list's pay buttons call nothing on it.
 */
public interface WaitingPaymentListener {
}
