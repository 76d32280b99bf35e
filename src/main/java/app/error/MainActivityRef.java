package app.error;

/**
 * The main screen as the special-notification replies hold it; they show the notifications on it
 * (MainActivity implements this).
 */
public interface MainActivityRef {
}
