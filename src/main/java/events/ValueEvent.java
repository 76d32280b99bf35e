package events;

/**
 * Bus event posted on the app-wide bus when a check-out has opened the trip summary. It carries
 * no value.
 */
public final class ValueEvent extends app.values.ClearBeaconsEvent {
}
