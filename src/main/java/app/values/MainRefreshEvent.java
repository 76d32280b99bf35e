package app.values;

/**
 * Bus event on which the main screen refreshes its view. It carries no value.
 */
public final class MainRefreshEvent {
}
