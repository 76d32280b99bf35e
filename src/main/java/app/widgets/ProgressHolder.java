package app.widgets;

/**
 * What MyProgressBar keeps as its change listener (TicketUiHelper.updateTripProgress sets a
 * QrViewHolder); the code declares no callback on it.
 */
public interface ProgressHolder {
}
