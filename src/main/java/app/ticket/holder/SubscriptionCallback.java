package app.ticket.holder;

/**
 * The subscription details screen as its payment schedule's list knows it (written from its
 * caller; the rows call nothing on it).
 */
public interface SubscriptionCallback {
}
