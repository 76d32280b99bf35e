package events;

/**
 * Sent on the app's event bus when a screen meets an error that ends what it was doing.
 */
public final class ErrorEvent {
}
