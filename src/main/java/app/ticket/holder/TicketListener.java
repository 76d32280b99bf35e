package app.ticket.holder;

/**
 * The screen that a ticket list's holders report to. The holders keep it and hand it to
 * ShowTicketsAction, which casts it to the main screen and calls onTicketsSelected there.
 */
public interface TicketListener {
}
