package app.transport.stops;

/**
 * The screen that lists check-in/check-out trips (CICOHistoryActivity): a trip row's handler holds
 * it and opens the trip's details from it.
 */
public interface HistoryItemListener {
}
