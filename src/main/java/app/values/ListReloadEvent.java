package app.values;

/**
 * Bus event on which the main screen reloads its list. It carries no value.
 */
public final class ListReloadEvent {
}
