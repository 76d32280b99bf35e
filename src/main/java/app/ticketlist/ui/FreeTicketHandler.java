package app.ticketlist.ui;

/**
 * The free-ticket pager's listener, as its rows hold it: the harvested screen implements it, and a
 * row's actions cast it back to that screen.
 */
public interface FreeTicketHandler {
}
