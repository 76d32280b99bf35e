package app.ticket.holder;

/**
 * The subscription settings screen as its card list knows it (written from its caller): a card
 * tapped makes the screen decide again whether its save button is on.
 */
public interface SettingsCallback {
    void bindSaveButton();
}
