package app.values;

/**
 * Bus event on which the main screen clears its offset. It carries no value.
 */
public final class OffsetResetEvent {
}
