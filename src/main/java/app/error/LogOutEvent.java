package app.error;

/**
 * Posted on the app's event bus (ServiceRegistry.events) when the user logs out from the account
 * settings; it carries nothing.
 */
public final class LogOutEvent {
}
